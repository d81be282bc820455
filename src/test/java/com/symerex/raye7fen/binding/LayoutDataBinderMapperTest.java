/*
 * Checks the app's data-binding mapper. Inflating a known layout yields its generated binding. The
 * mapper refuses a root whose tag names another layout or is missing, and returns null for a
 * layout it has no entry for.
 */
package com.symerex.raye7fen.binding;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.view.ContextThemeWrapper;
import androidx.databinding.DataBindingUtil;
import org.robolectric.RuntimeEnvironment;

import com.symerex.raye7fen.LayoutDataBinderMapper;
import com.symerex.raye7fen.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LayoutDataBinderMapperTest {
    /**
     * Inflation runs under AppTheme rather than the bare application context.
     */
    private final Context context = new ContextThemeWrapper(
            RuntimeEnvironment.getApplication(), R.style.AppTheme);
    private final LayoutInflater inflater = LayoutInflater.from(context);

    @Test
    public void theInflatedLayoutGetsItsBinding() {
        assertTrue(DataBindingUtil.inflate(inflater, R.layout.fragment_share_base, null, false)
                instanceof RideTypeBinding);
    }

    @Test
    public void aWrongOrMissingRootTagIsRefusedAndAnUnknownLayoutIsNotMapped() {
        LayoutDataBinderMapper mapper = new LayoutDataBinderMapper();
        // The layout is inflated without data binding, so the test can change the root's tag
        // before asking the mapper.
        View root = inflater.inflate(R.layout.fragment_share_base, null, false);
        root.setTag("layout/fragment_location_0");
        try {
            mapper.getDataBinder(null, root, R.layout.fragment_share_base);
            fail("a wrong tag was accepted");
        } catch (IllegalArgumentException expected) {
        }
        root.setTag(null);
        try {
            mapper.getDataBinder(null, root, R.layout.fragment_share_base);
            fail("a missing tag was accepted");
        } catch (RuntimeException expected) {
        }
        // The root's tag is still null here, yet an unmapped layout gives null instead of failing
        // like the mapped one above.
        assertNull(mapper.getDataBinder(null, root, R.layout.instabug_dialog_mcq_survey));
    }
}
