/*
 * Bottom sheet dialog that lists the games of a vest's subject. newInstance stores the vest under
 * "Subject", and SubjectViewModel reads it into its games list and title. A RecyclerView adapter
 * renders that list. Clicks on an item's download button go to the shared download handler, and
 * clicks elsewhere in the item open a detail screen. Sheet sizing and the expanded flag follow the
 * same pattern as BindPackageDialog.
 */
package com.galtavex.box.module.main.subject;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.galtavex.box.BR;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.galtavex.box.R;
import com.galtavex.box.base.SafeBottomSheetDialogFragment;
import com.galtavex.box.data.download.DlApk;
import com.galtavex.box.data.model.Vest;
import com.galtavex.box.databinding.ListPageBinding;
import com.galtavex.box.module.common.gamedetail2.GameDetailFragment;
import com.galtavex.box.module.download.DownloadActionHandler;
import com.peldevia.common.util.DimenUtils;
import com.peldevia.common.widg.adapter.BindingAdapter;
import com.peldevia.common.widg.adapter.SimpleBindingAdapter;

public final class SubjectDialog extends SafeBottomSheetDialogFragment
  implements SubjectViewModel.Listener {
    public static SubjectDialog newInstance(Vest vest) {
        Bundle bundle = new Bundle();
        bundle.putParcelable("Subject", vest);
        SubjectDialog subjectDialog = new SubjectDialog();
        subjectDialog.setArguments(bundle);
        return subjectDialog;
    }

    private BottomSheetBehavior<FrameLayout> sheetBehavior;
    private SubjectViewModel viewModel;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        ListPageBinding binding = DataBindingUtil.inflate(inflater, R.layout.bq, container, false);
        viewModel = new SubjectViewModel();
        // Set before bindArguments, which calls close() right away when the vest or its subject is
        // missing.
        viewModel.setListener(this);
        viewModel.bindArguments(getArguments());
        RecyclerView recyclerView = binding.recyclerView;
        // The adapter is built on viewModel.games itself, which bindArguments has already filled;
        // R.layout.dm is used for every view type.
        SimpleBindingAdapter<DlApk> adapter = new SimpleBindingAdapter<DlApk>(viewModel.games,
                BR.viewModel, BR.onItemElementClick) {
            @Override
            protected int getLayoutRes(int viewType) {
                return R.layout.dm;
            }
        };
        adapter.setOnItemClickListener(new BindingAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View v, Object data, int position) {
                DlApk game = (DlApk) data;
                // Only the btDownload view starts a download action. Any other clicked view in the
                // item opens details, with category id 4 going to gamedetail2 and the rest to
                // gamedetail.
                if (v.getId() == R.id.btDownload) {
                    DownloadActionHandler.of(SubjectDialog.this).onButtonClick(game);
                } else {
                    if(game.getCategoryId() == 4){
                        GameDetailFragment.start(getContext(),game.getId());
                    }else{
                        com.galtavex.box.module.common.gamedetail.GameDetailFragment
                                .launch(getContext(), game.getId());
                    }
                }
            }
        });
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(adapter);
        binding.setVariable(BR.viewModel, viewModel);
        binding.executePendingBindings();
        return binding.getRoot();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Requires the fragment view's parent to be a FrameLayout with a BottomSheetBehavior,
        // because the cast and from() depend on it.
        sheetBehavior = BottomSheetBehavior.from((FrameLayout) getView().getParent());
        ((FrameLayout) getView().getParent())
                .setMinimumHeight(DimenUtils.getScreenHeight(getContext()));
        // Peek height is four fifths of the screen, computed as screen * 4 / 5 in integers; for
        // example, 1920px gives 1536px.
        sheetBehavior.setPeekHeight(DimenUtils.getScreenHeight(getContext()) * 4 / 5);
        sheetBehavior.setBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
            @Override
            public void onStateChanged(@NonNull View bottomSheet, int newState) {
                // Unlike the BindPackageDialog sheet, every non-expanded state resets the flag,
                // and the hidden state also cancels the dialog.
                if (newState == BottomSheetBehavior.STATE_EXPANDED) {
                    viewModel.expanded.set(true);
                } else {
                    if (newState == BottomSheetBehavior.STATE_HIDDEN) {
                        getDialog().cancel();
                    }
                    viewModel.expanded.set(false);
                }
            }

            @Override
            public void onSlide(@NonNull View bottomSheet, float slideOffset) {

            }
        });
    }

    @Override
    public void onDestroy() {
        // Releases the view model's base registration and any subscription before the fragment is
        // torn down.
        viewModel.release();
        super.onDestroy();
    }

    @Override
    public void close() {
        dismiss();
    }
}
