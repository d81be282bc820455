// Stand-in for com.santalu:maskedittext (not served): an EditText that lays typed characters out
// in a mask, where each '#' takes one letter or digit and every other character is shown as is
// (a mask of "### ### ####" turns 1001234567 into "100 123 4567"). The mask comes from the
// attribute met_mask, which the app's resources declare (<attr name="met_mask" format="string"/>);
// without one the text is left as typed. getRawText gives the typed characters without the mask.
package com.santalu.maskedittext;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

public class MaskEditText extends AppCompatEditText {
    private static final char SLOT = '#';

    private String mask;
    private boolean formatting;

    public MaskEditText(Context context) {
        this(context, null);
    }

    public MaskEditText(Context context, AttributeSet attrs) {
        this(context, attrs, androidx.appcompat.R.attr.editTextStyle);
    }

    public MaskEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        int maskAttr = context.getResources().getIdentifier("met_mask", "attr", context.getPackageName());
        if (attrs != null && maskAttr != 0) {
            TypedArray values = context.obtainStyledAttributes(attrs, new int[]{maskAttr});
            mask = values.getString(0);
            values.recycle();
        }
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (formatting || mask == null || mask.isEmpty()) return;
                String masked = applyMask(unmask(s));
                if (masked.contentEquals(s)) return;
                formatting = true;
                s.replace(0, s.length(), masked);
                formatting = false;
            }
        });
    }

    /** The typed letters and digits, without the mask's own characters. */
    public String getRawText() {
        CharSequence text = getText();
        if (text == null) return "";
        return mask == null || mask.isEmpty() ? text.toString() : unmask(text);
    }

    private String unmask(CharSequence text) {
        int slots = 0;
        for (int i = 0; i < mask.length(); i++) if (mask.charAt(i) == SLOT) slots++;
        StringBuilder raw = new StringBuilder();
        int position = 0;
        for (int i = 0; i < text.length() && raw.length() < slots; i++) {
            char c = text.charAt(i);
            if (position < mask.length() && mask.charAt(position) != SLOT && mask.charAt(position) == c) {
                position++;
            } else if (Character.isLetterOrDigit(c)) {
                raw.append(c);
                while (position < mask.length() && mask.charAt(position) != SLOT) position++;
                position++;
            }
        }
        return raw.toString();
    }

    private String applyMask(String raw) {
        StringBuilder masked = new StringBuilder();
        int next = 0;
        for (int i = 0; i < mask.length() && next < raw.length(); i++) {
            char k = mask.charAt(i);
            masked.append(k == SLOT ? raw.charAt(next++) : k);
        }
        return masked.toString();
    }
}
