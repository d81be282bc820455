// Stand-in for the Instabug SDK (9.1.4 is served, but holds its inner classes only under shrunk names): the chat list presenter.
package com.instabug.chat.ui.chatlist;

import com.instabug.chat.cache.ChatsCacheManager;
import com.instabug.chat.model.Chat;
import com.instabug.library.core.ui.BasePresenter;

import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

/** While started, reloads the stored chats into the view every 3 seconds. */
public class ChatsPresenterImpl extends BasePresenter<ChatsView> implements ChatsPresenter {
    private Disposable ticks;

    ChatsPresenterImpl(ChatsView view) {
        super(view);
    }

    @Override
    public void start() {
        stop();
        ticks = Observable.interval(0, 3, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new ChatsSubscriber(this));
    }

    @Override
    public void stop() {
        if (ticks != null) {
            ticks.dispose();
            ticks = null;
        }
    }

    void onTick() {
        ChatsView chatsView = view.get();
        if (chatsView == null || !chatsView.isActive()) {
            return;
        }
        ArrayList<Chat> chats = ChatsCacheManager.getChats();
        if (chats.isEmpty()) {
            chatsView.showEmpty();
        } else {
            chatsView.showChats(chats);
        }
    }
}
