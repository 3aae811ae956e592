package com.ixvera.hengjiang.mine.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;

import com.ixvera.hengjiang.mine.R;
import com.ixvera.hengjiang.mine.databinding.DialogPictureCameraViewBinding;

/**
 * Bottom dialog for picking a picture source: album or camera. The choice closes the dialog and
 * goes to the setClick callback, which starts the picker; cancel only closes.
 */
public class AvatarEditDialog extends Dialog {

    private setClick mClick;

    public AvatarEditDialog(Activity activity, setClick click) {
        super(activity, R.style.BottomAnimDialogStyle);
        mClick = click;
        DialogPictureCameraViewBinding binding = DialogPictureCameraViewBinding.inflate(getLayoutInflater());
        // Editing the current picture is not offered here.
        binding.editPictures.setVisibility(View.GONE);
        binding.linePictures.setVisibility(View.GONE);
        binding.selectPhoto.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
                mClick.onSelect();
            }
        });
        binding.takePictures.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
                mClick.onCamera();
            }
        });
        binding.selectCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
        setContentView(binding.getRoot());
    }

    @Override
    public void show() {
        // Window params are changed after super.show() so they apply to the shown window.
        super.show();
        WindowManager.LayoutParams params = getWindow().getAttributes();
        getWindow().getDecorView().setPadding(0, 0, 0, 0);
        params.gravity = Gravity.BOTTOM;
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        getWindow().setAttributes(params);
    }

    public interface setClick {
        void onSelect();

        void onCamera();
    }
}
