package com.galtavex.box.module.main.subject;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.view.View;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import com.galtavex.box.AppTests;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/** J05: the subject dialog shown at launch lists the subject's games in readable rows. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE) // real text widths, so a squeezed name breaks into lines
public class SubjectDialogTest {

    @BeforeClass
    public static void startServer() throws Exception {
        AppTests.server();
    }

    @Test
    public void aGameRowKeepsItsNameOnOneLineAndShowsItsCategorysLineOnly() throws Exception {
        FragmentActivity main = (FragmentActivity) AppTests.launchMain();
        View sheet = ((DialogFragment) main.getSupportFragmentManager().findFragmentByTag("Subject"))
                .getDialog().getWindow().getDecorView();
        assertEquals(1, AppTests.findText(sheet, "仙剑奇缘").getLayout().getLineCount());

        String text = AppTests.visibleText(sheet);
        // 仙剑奇缘 is a category-1 game: its count and type line shows, the apps' size line does not
        assertEquals(text, 1, text.split("4900次下载", -1).length - 1);
        assertNull(text, AppTests.findText(sheet, "512.0MB"));
    }
}
