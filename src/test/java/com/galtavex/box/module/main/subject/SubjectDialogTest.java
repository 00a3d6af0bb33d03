package com.galtavex.box.module.main.subject;

import static org.junit.Assert.assertEquals;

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
    public void aGamesNameKeepsOneLine() throws Exception {
        FragmentActivity main = (FragmentActivity) AppTests.launchMain();
        View sheet = ((DialogFragment) main.getSupportFragmentManager().findFragmentByTag("Subject"))
                .getDialog().getWindow().getDecorView();
        assertEquals(1, AppTests.findText(sheet, "仙剑奇缘").getLayout().getLineCount());
    }
}
