/*
 * Shows the signed-in user's favorite games as a list with a divider between rows, and each row is
 * bound to an entry in the presenter's items. A tap on a row's download button goes to
 * DownloadActionHandler. A tap on any other clicked view opens that game's detail page. The static
 * start method sends users who are not logged in to the phone login screen and does not open the
 * list for them.
 */
package com.galtavex.box.module.mine.game.favorite;

import android.os.Bundle;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.galtavex.box.BR;
import com.galtavex.box.R;
import com.galtavex.box.data.account.UserSession;
import com.galtavex.box.data.download.DlApk;
import com.galtavex.box.module.account.PhoneLoginFragment;
import com.galtavex.box.module.common.FragmentContainActivity;
import com.galtavex.box.module.common.gamedetail.GameDetailFragment;
import com.galtavex.box.module.download.DownloadActionHandler;
import com.galtavex.box.utils.DividerBuilder;
import com.peldevia.common.widg.adapter.BindingAdapter;
import com.peldevia.common.widg.adapter.SimpleBindingAdapter;
import com.peldevia.module.base.prov.list.RefreshListFragment;
import com.peldevia.module.base.ui.ActivityLauncher;

public class FavoriteFragment extends RefreshListFragment<ViewDataBinding, FavoritePresenter, DlApk>
        implements FavoritePresenter.FavoriteView {

    @Override
    public final void initView(Bundle savedInstanceState) {
        // The superclass sets up the list first, and recyclerView and viewModel are used right
        // after.
        super.initView(savedInstanceState);
        viewModel.setView((FavoritePresenter.FavoriteView) this);
        titleBar.setTitle("我的收藏");
        recyclerView.addItemDecoration(new DividerBuilder(getContext()).build());
    }

    @Override
    public final SimpleBindingAdapter<DlApk> createAdapter() {
        // The adapter is built on the presenter's items list, so rows follow what the presenter
        // loads. BR.viewModel and BR.onItemElementClick name the row layout variables that receive
        // the data and the click callback.
        SimpleBindingAdapter<DlApk> adapter = new SimpleBindingAdapter<DlApk>(viewModel.items, BR.viewModel, BR.onItemElementClick) {
            @Override
            protected int getLayoutRes(int viewType) {
                return R.layout.dm;
            }
        };
        adapter.setOnItemClickListener(new BindingAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, Object item, int position) {
                DlApk download = (DlApk) item;
                // Only the view with id btDownload starts a download action. Any other clicked
                // view opens the detail page for the game's id.
                if (view.getId() == R.id.btDownload) {
                    DownloadActionHandler.of(FavoriteFragment.this).onButtonClick(download);
                } else {
                    GameDetailFragment.launch(FavoriteFragment.this, download.getId());
                }
            }
        });
        return adapter;
    }


    /**
     * context is a plain Object so that it can be passed straight on to either
     * PhoneLoginFragment.start or ActivityLauncher.from. The list itself runs inside
     * FragmentContainActivity, which gets the fragment by class name.
     */
    public static void start(Object context) {
        if (!UserSession.isLoggedIn()) {
            PhoneLoginFragment.start(context);
        } else {
            ActivityLauncher.from(context)
                    .startFragment(FavoriteFragment.class.getName(),
                            FragmentContainActivity.class);
        }
    }
}
