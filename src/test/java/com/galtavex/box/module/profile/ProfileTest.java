/*
 * Exercises the profile page against the test server. The nickname row's dialog validates and
 * trims the name, and a saved name shows both on the profile and on the mine hub fragment in the
 * same activity. Picking an avatar is answered with the picked file's path as an activity result.
 * The uploaded file's URL is then stored on the session user, and the served bytes, once inverted
 * back, match the bytes written.
 */
package com.galtavex.box.module.profile;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.widget.EditText;

import com.galtavex.box.AppTests;
import com.galtavex.box.data.account.UserSession;
import com.galtavex.box.databinding.ListItemBinding;
import com.galtavex.box.module.mine.PlayingGameFragment;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
public class ProfileTest {

    @BeforeClass
    public static void startServer() throws Exception {
        // Called only to start the shared server; the returned server is not needed here.
        AppTests.server();
    }

    /** Types a nickname into the edit dialog the nickname row opens and confirms it. */
    private static void enterNickname(ListItemBinding profile, String nickname) throws Exception {
        AppTests.clickText(profile.getRoot(), "昵称");
        Dialog dialog = ShadowDialog.getLatestDialog();
        AppTests.findView(dialog.getWindow().getDecorView(), EditText.class).setText(nickname);
        AppTests.clickText(dialog.getWindow().getDecorView(), "确定");
        // Lets the save request finish before the caller checks the toast or the shown text.
        AppTests.settle(1500);
    }

    @Test
    public void aNewNicknameShowsOnTheMineHub() throws Exception {
        AppTests.loginByPhone("13700063001");
        Activity main = AppTests.launchMain();
        ProfileFragment profile = AppTests.openProfile(main);

        // Three characters, yet refused as shorter than 3, because the trailing space does not
        // count.
        enterNickname(profile.binding, "ab ");
        assertEquals("昵称长度不能小于3", ShadowToast.getTextOfLatestToast());
        enterNickname(profile.binding, "新昵称一二三");
        assertEquals("新昵称一二三", profile.binding.secondText.getText().toString());

        PlayingGameFragment mine = AppTests.fragment(main, PlayingGameFragment.class);
        // The mine hub is a fragment of the same activity, and it shows the new name without being
        // reopened.
        assertEquals("新昵称一二三", mine.binding.countView.getText().toString());

        // The name is shown and kept as checked: without the spaces around it.
        enterNickname(profile.binding, " 昵称四五六 ");
        assertEquals("昵称四五六", profile.binding.secondText.getText().toString());
    }

    @Test
    public void aPickedAvatarIsUploadedAsTheUsersPicture() throws Exception {
        // Granted before the tap so the avatar row goes on to start the picker, whose pending
        // request is answered below.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        AppTests.loginByPhone("13700063002");
        ProfileFragment profile = AppTests.openProfile(AppTests.launchMain());
        AppTests.clickText(profile.getView(), "头像");

        // The picker answers with the picked file's path, as Matisse does.
        File picked = new File(RuntimeEnvironment.getApplication().getCacheDir(), "face.png");
        // Only the first bytes of the PNG signature plus three filler bytes; the test compares raw
        // bytes and needs no decodable image.
        byte[] image = {(byte) 0x89, 'P', 'N', 'G', 1, 2, 3};
        Files.write(picked.toPath(), image);
        ArrayList<String> paths = new ArrayList<>();
        paths.add(picked.getPath());
        ShadowActivity activity = shadowOf(profile.getActivity());
        // Answers the activity the fragment started for a result with RESULT_OK and a one-element
        // path list under the picker's extra key.
        activity.receiveResult(activity.getNextStartedActivityForResult().intent, Activity.RESULT_OK,
                new Intent().putStringArrayListExtra("extra_result_selection_path", paths));
        AppTests.settle(1500);

        String avatar = UserSession.getUser().getAvatar();
        // Passing the URL as the message makes a failure show the stored avatar; the file is
        // expected to be named after the user's id.
        assertTrue(avatar, avatar.contains("/files/avatar/" + UserSession.getUser().getId() + ".png"));
        // The server sends its pictures bit-inverted, as the app's image reader expects.
        try (java.io.InputStream in = new java.net.URL(avatar).openStream()) {
            byte[] served = in.readAllBytes();
            // Bitwise NOT undoes itself, so inverting each served byte again must give back the
            // seven bytes written.
            for (int i = 0; i < served.length; i++) served[i] = (byte) ~served[i];
            assertArrayEquals(image, served);
        }
    }
}
