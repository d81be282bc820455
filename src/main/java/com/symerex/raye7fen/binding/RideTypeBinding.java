/*
 * Binds a screen with three radio options and a submit button to a UserProfile and a
 * ProfileViewModel. The user's commute type picks which option is checked, and the presenter's
 * submitEnabled flag enables the submit button. Four PositionClickListener callbacks route clicks
 * back into onPositionClick by index. Dirty bits, set by the setters, by onFieldChange or by
 * invalidateAll, decide which blocks executeBindings runs. Click handlers read mUser and
 * mPresenter when the click happens and pass the current user to a presenter method.
 */
package com.symerex.raye7fen.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;

import com.symerex.raye7fen.presenter.ProfileViewModel;
import com.symerex.raye7fen.model2.UserProfile;
import com.symerex.raye7fen.listener.PositionClickListener;

public class RideTypeBinding extends ShareBaseBinding implements PositionClickListener.OnPositionClickListener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final LinearLayout mboundView0;
    /**
     * Each callback carries the index that onPositionClick switches on: 4 is the submit button,
     * and 1 to 3 each choose a role.
     */
    private final View.OnClickListener mCallback4;

    @Nullable
    private final View.OnClickListener mCallback3;

    @Nullable

    private final View.OnClickListener mCallback1;

    @Nullable
    private final View.OnClickListener mCallback2;

    // 0x1 submitEnabled, 0x2 user, 0x4 presenter, 0x8 click listeners (invalidateAll)
    private long mDirtyFlags = -1L;

    public RideTypeBinding(
            @NonNull DataBindingComponent bindingComponent,
            @NonNull View root) {
        // sViewsWithIds is null, so no view is placed by id and all five slots come from tagged
        // views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private RideTypeBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0 is the enabled flag and slot 1 the user, matching the cases in onFieldChange.
        super(bindingComponent, root, 2
                , (Button) bindings[4]
                , (AppCompatRadioButton) bindings[2]
                , (AppCompatRadioButton) bindings[3]
                , (AppCompatRadioButton) bindings[1]
        );
        this.submitButton.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.optionOne.setTag(null);
        this.optionTwo.setTag(null);
        this.optionThree.setTag(null);
        setRootTag(root);
        // listeners
        mCallback4 = new PositionClickListener(this, 4);
        mCallback3 = new PositionClickListener(this, 3);
        mCallback1 = new PositionClickListener(this, 1);
        mCallback2 = new PositionClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x8 lies in every mask in executeBindings, so this refreshes the checked
            // options, the enabled state and the click listeners.
            mDirtyFlags = 8;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void setUser(@Nullable UserProfile User) {
        // Registers the user in slot 1 and unregisters the previous one, so a whole-object change
        // on the user sets bit 0x2.
        updateRegistration(1, User);
        this.mUser = User;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    public void setPresenter(@Nullable ProfileViewModel Presenter) {
        this.mPresenter = Presenter;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        // 1 is the presenter's variable id and 4 the user's, as setVariable maps them.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (1 == variableId) {
            setPresenter((ProfileViewModel) variable);
        } else if (4 == variableId) {
            setUser((UserProfile) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeEnabledObservable((ObservableBoolean) object, fieldId);
            case 1:
                return onChangeUserObservable((UserProfile) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeEnabledObservable(ObservableBoolean enabledObservable_, int fieldId) {
        // Only fieldId 0 marks the flag dirty; any other field id is ignored and returns false.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeUserObservable(UserProfile User_, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        boolean both = false;
        androidx.databinding.ObservableBoolean enabledObservable = null;
        boolean passenger = false;
        boolean driver = false;
        com.symerex.raye7fen.model2.UserProfile user = mUser;
        com.symerex.raye7fen.presenter.ProfileViewModel presenter = mPresenter;
        boolean enabled = false;

        // 0xa covers the user bit and full refresh. A null user, or a type matching none of the
        // three constants, leaves all three flags false, so no option is checked.
        if ((dirtyFlags & 0xaL) != 0) {
            com.symerex.raye7fen.model2.UserProfile.CommuteType userCommuteType = null;

            if (user != null) {
                // read user.commuteType
                userCommuteType = user.getCommuteType();
            }
            // For example, a type of BOTH gives both = true, and passenger and driver false.
            passenger = (userCommuteType) == (com.symerex.raye7fen.model2.UserProfile.CommuteType.PASSENGER_ONLY);
            driver = (userCommuteType) == (com.symerex.raye7fen.model2.UserProfile.CommuteType.DRIVER_ONLY);
            both = (userCommuteType) == (com.symerex.raye7fen.model2.UserProfile.CommuteType.BOTH);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            if (presenter != null) {
                // read presenter.submitEnabled
                enabledObservable = presenter.getSubmitEnabled();
            }
            // Registering the new flag, or null, replaces whatever slot 0 held, so only the
            // current presenter's flag triggers rebinds.
            updateRegistration(0, enabledObservable);


            if (enabledObservable != null) {
                // read presenter.submitEnabled.get()
                enabled = enabledObservable.get();
            }
        }
        if ((dirtyFlags & 0xdL) != 0) {

            this.submitButton.setEnabled(enabled);
        }
        // Listeners are attached only on a full refresh; they read the user and the presenter when
        // clicked, so data changes do not need to reattach them.
        if ((dirtyFlags & 0x8L) != 0) {

            this.submitButton.setOnClickListener(mCallback4);
            // optionOne gets index 2 (setBothRole), optionTwo index 3 (setPassengerRole) and
            // optionThree index 1 (setDriverRole), matching the checked states set below.
            this.optionOne.setOnClickListener(mCallback2);
            this.optionTwo.setOnClickListener(mCallback3);
            this.optionThree.setOnClickListener(mCallback1);
        }
        if ((dirtyFlags & 0xaL) != 0) {

            // CompoundButtonBindingAdapter.setChecked skips the call when the button already has
            // that state, so a rebind does not fire a needless check change.
            CompoundButtonBindingAdapter.setChecked(this.optionOne, both);
            CompoundButtonBindingAdapter.setChecked(this.optionTwo, passenger);
            CompoundButtonBindingAdapter.setChecked(this.optionThree, driver);
        }
    }

    @Override
    public final void onPositionClick(int index, View view) {
        // Indices outside 1 to 4 match no case and do nothing.
        switch (index) {
            case 1: {

                com.symerex.raye7fen.model2.UserProfile user = mUser;
                // localize variables for thread safety
                // presenter != null
                boolean presenterJavaLangObjectNull = false;
                // presenter
                com.symerex.raye7fen.presenter.ProfileViewModel presenter = mPresenter;


                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {


                    // Passes the current user, which may be null. A null presenter makes the click
                    // do nothing, as in every case here.
                    presenter.setDriverRole(user);
                }
                break;
            }
            case 2: {

                com.symerex.raye7fen.model2.UserProfile user = mUser;
                // localize variables for thread safety
                // presenter != null
                boolean presenterJavaLangObjectNull = false;
                // presenter
                com.symerex.raye7fen.presenter.ProfileViewModel presenter = mPresenter;


                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {


                    presenter.setBothRole(user);
                }
                break;
            }
            case 3: {

                com.symerex.raye7fen.model2.UserProfile user = mUser;
                // localize variables for thread safety
                // presenter != null
                boolean presenterJavaLangObjectNull = false;
                // presenter
                com.symerex.raye7fen.presenter.ProfileViewModel presenter = mPresenter;


                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {


                    presenter.setPassengerRole(user);
                }
                break;
            }
            case 4: {

                com.symerex.raye7fen.model2.UserProfile user = mUser;
                // localize variables for thread safety
                // presenter != null
                boolean presenterJavaLangObjectNull = false;
                // presenter
                com.symerex.raye7fen.presenter.ProfileViewModel presenter = mPresenter;


                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {


                    // Submit: hands the user to updateUserTypeIfChanged rather than setting a
                    // role.
                    presenter.updateUserTypeIfChanged(user);
                }
                break;
            }
        }
    }

}
