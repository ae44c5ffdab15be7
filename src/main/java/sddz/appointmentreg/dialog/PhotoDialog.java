/*
 * Bottom sheet offering camera, album and cancel, plus helpers that launch the camera or a photo
 * picker. A sheet tap calls the matching method on the caller's OnChoosePhotoListener and then
 * closes the sheet. Each launch helper first checks runtime permissions and requests missing ones
 * through AndPermission. On a grant it calls itself again, so the next check or the launch
 * follows; on a denial it shows a toast. Results come back to the host activity's onActivityResult
 * under the request-code constants. The camera path also records the output file in imagePath,
 * which the host reads with getImagePath.
 */
package sddz.appointmentreg.dialog;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.FileProvider;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.foamtrace.photopicker.SelectModel;
import com.foamtrace.photopicker.intent.PhotoPickerIntent;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.Permission;
import com.yanzhenjie.permission.PermissionListener;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import sddz.appointmentreg.R;
import sddz.appointmentreg.base.BaseDialog;

public class PhotoDialog extends BaseDialog implements View.OnClickListener {
    /**
     * Paths already chosen, passed to the picker so they show as selected. setPhotoList replaces
     * the contents, and this list object is the one passed every time.
     */
    private ArrayList<String> photoList = new ArrayList<>();
    /**
     * Null until openCamera reaches the file step. Each camera launch overwrites it with the new
     * photo's path.
     */
    private String imagePath;

    /**
     * Request codes the host compares in onActivityResult. PICK_FROM_CAMERA marks a camera
     * capture, and REQUEST_CAMERA_CODE marks openAlbum and the no-argument openSingleAlbum.
     */
    public static final int PICK_FROM_CAMERA = 0x234;
    public static final int SELECT_PHOTO = 0x123;
    public static final int REQUEST_CAMERA_CODE = 0x2E5;

    private TextView tvCamera, tvPhoto, tvCancel;

    private OnChoosePhotoListener onChoosePhotoListener;

    public PhotoDialog(Activity activity) {
        super(activity);
        initView();
        initListener();
    }

    private void initListener() {
        tvCamera.setOnClickListener(this);
        tvPhoto.setOnClickListener(this);
        tvCancel.setOnClickListener(this);
    }

    private void initView() {
        View dialogView = LayoutInflater.from(mActivity).inflate(R.layout.choose_photo_layout, null);
        tvCamera = (TextView) dialogView.findViewById(R.id.tv_camera);
        tvPhoto = (TextView) dialogView.findViewById(R.id.tv_photo);
        tvCancel = (TextView) dialogView.findViewById(R.id.tv_cancel);
        // Uses BaseDialog's default WindowAnim animation and bottom placement.
        initPopupWindow(dialogView);
    }

    public String getImagePath() {
        return imagePath;
    }

    @Override
    public void showDialog(View parent) {
        super.showDialog(parent);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_camera:
                if (onChoosePhotoListener != null) onChoosePhotoListener.openCamera();
                break;
            case R.id.tv_photo:
                if (onChoosePhotoListener != null) onChoosePhotoListener.openAlbum();
                break;
        }
        // Runs for every click, so Cancel, which has no case above, only closes the sheet.
        dismissDialog();
    }

    public void openCamera() {
        // Camera permission is checked before storage. With neither granted, the flow is: request
        // camera, re-enter on grant, request storage, re-enter on grant, then launch.
        if (!isPermission(Manifest.permission.CAMERA)) {
            applyPermission(Permission.CAMERA, new PermissionListener() {
                @Override
                public void onSucceed(int requestCode, List<String> strings) {
                    openCamera();
                }

                @Override
                public void onFailed(int requestCode, List<String> strings) {
                    Toast.makeText(mActivity, "您拒绝了相机权限无法拍照", Toast.LENGTH_SHORT).show();
                }
            });
            return;
        }
        if (!isPermission(Manifest.permission.READ_EXTERNAL_STORAGE)) {
            // The check covers only READ_EXTERNAL_STORAGE, but the request asks for both read and
            // write. The same denial toast text as the album helpers is shown.
            applyPermission(new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE}, new PermissionListener() {
                @Override
                public void onSucceed(int requestCode, List<String> list) {
                    openCamera();
                }

                @Override
                public void onFailed(int requestCode, List<String> list) {
                    Toast.makeText(mActivity, "您拒绝了储存权限无法进入相册", Toast.LENGTH_SHORT).show();
                }
            });
            return;
        }
        // A folder named ElectronicCard under the external storage root; mkdirs also creates any
        // missing parents.
        imagePath = Environment.getExternalStorageDirectory().getAbsolutePath() + "/ElectronicCard";


        File file = new File(imagePath);
        if (!file.exists()) {
            file.mkdirs();
        }

        long dateTaken = System.currentTimeMillis();


        // The yyMMddHHmmss pattern gives a 12-digit name with one-second resolution, so two
        // captures within the same second get the same path.
        String filename = new SimpleDateFormat("yyMMddHHmmss").format(new Date(dateTaken));

        imagePath = imagePath + "/" + filename + ".jpg";


        File out = new File(imagePath);

        Uri outUri;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            outUri = FileProvider.getUriForFile(mActivity, "com.sddz.appointmentreg.Provider", out);
        } else outUri = Uri.fromFile(out);
        Intent pictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // With EXTRA_OUTPUT the camera writes the full image to the file. The result intent then
        // usually carries no data, so the host reads getImagePath instead.
        pictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, outUri);
        mActivity.startActivityForResult(pictureIntent, PICK_FROM_CAMERA);
    }

    public void openAlbum() {
        if (!isPermission(Manifest.permission.READ_EXTERNAL_STORAGE)) {
            //进入相冊需要內存讀寫權限，通過這里進行盤符給你權限
            applyPermission(new String[]{Manifest.permission.READ_EXTERNAL_STORAGE},
                    new PermissionListener() {
                        @Override
                        public void onSucceed(int requestCode, List<String> list) {
                            openAlbum();
                        }

                        @Override
                        public void onFailed(int requestCode, List<String> list) {
                            Toast.makeText(mActivity, "您拒绝了储存权限无法进入相册", Toast.LENGTH_SHORT).show();
                        }
                    });
            return;
        }
        PhotoPickerIntent intent = new PhotoPickerIntent(mActivity);
        // Multi-select capped at 9 images; the picker's own camera tile is hidden because the
        // camera has its own entry.
        intent.setSelectModel(SelectModel.MULTI);
        intent.setShowCarema(false); // 是否显示拍照
        intent.setMaxTotal(9);
        intent.setSelectedPaths(photoList); // 已选中的照片地址， 用于回显选中状态
        mActivity.startActivityForResult(intent, REQUEST_CAMERA_CODE);
    }

    /**
     * The caller chooses the request code; it is final so the retry after a permission grant
     * reuses it.
     */
    public void openSingleAlbum(final int request) {
        if (!isPermission(Manifest.permission.READ_EXTERNAL_STORAGE)) {
            //进入相冊需要內存讀寫權限，通過這里進行盤符給你權限
            applyPermission(new String[]{Manifest.permission.READ_EXTERNAL_STORAGE},
                    new PermissionListener() {
                        @Override
                        public void onSucceed(int requestCode, List<String> list) {
                            openSingleAlbum(request);
                        }

                        @Override
                        public void onFailed(int requestCode, List<String> list) {
                            Toast.makeText(mActivity, "您拒绝了储存权限无法进入相册", Toast.LENGTH_SHORT).show();
                        }
                    });
            return;
        }
        PhotoPickerIntent intent = new PhotoPickerIntent(mActivity);
        intent.setSelectModel(SelectModel.SINGLE);
        intent.setShowCarema(false); // 是否显示拍照
        intent.setSelectedPaths(photoList); // 已选中的照片地址， 用于回显选中状态
        mActivity.startActivityForResult(intent, request);
    }

    /**
     * Same single-selection picker as the overload, but results arrive under REQUEST_CAMERA_CODE
     * like openAlbum.
     */
    public void openSingleAlbum() {
        if (!isPermission(Manifest.permission.READ_EXTERNAL_STORAGE)) {
            //进入相冊需要內存讀寫權限，通過這里進行盤符給你權限
            applyPermission(new String[]{Manifest.permission.READ_EXTERNAL_STORAGE},
                    new PermissionListener() {
                        @Override
                        public void onSucceed(int requestCode, List<String> list) {
                            openSingleAlbum();
                        }

                        @Override
                        public void onFailed(int requestCode, List<String> list) {
                            Toast.makeText(mActivity, "您拒绝了储存权限无法进入相册", Toast.LENGTH_SHORT).show();
                        }
                    });
            return;
        }
        PhotoPickerIntent intent = new PhotoPickerIntent(mActivity);
        intent.setSelectModel(SelectModel.SINGLE);
        intent.setShowCarema(false); // 是否显示拍照
        intent.setSelectedPaths(photoList); // 已选中的照片地址， 用于回显选中状态
        mActivity.startActivityForResult(intent, REQUEST_CAMERA_CODE);
    }

    public void setPhotoList(ArrayList<String> list) {
        // Copies the entries into the existing list. A null argument makes addAll throw a
        // NullPointerException after the clear has already emptied the list.
        photoList.clear();
        photoList.addAll(list);
    }

    public void setOnChoosePhotoListener(OnChoosePhotoListener onChoosePhotoListener) {
        this.onChoosePhotoListener = onChoosePhotoListener;
    }

    public boolean isPermission(String permission) {
        return ContextCompat.checkSelfPermission(mActivity,
                permission) == PackageManager.PERMISSION_GRANTED;
    }

    protected void applyPermission(String[] permission, final PermissionListener listener) {
        // Uses a fixed request code for AndPermission's own bookkeeping, not for the picker or
        // camera results.
        applyPermission(permission, 0x100, listener);
    }

    protected void applyPermission(String[] permission, int requestCode,
                                   final PermissionListener listener) {
        // Below Android M no request is made and the listener is never called. A failed check
        // there makes the launch helper return without launching.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            AndPermission.with(mActivity)
                    .requestCode(requestCode)
                    .permission(permission)
                    .callback(new PermissionListener() {
                        @Override
                        public void onSucceed(int requestCode, List<String> list) {
                            // Wrapping the caller's listener lets it be null without failing when
                            // AndPermission reports back.
                            if (listener != null) listener.onSucceed(requestCode, list);
                        }

                        @Override
                        public void onFailed(int requestCode, List<String> list) {
                            if (listener != null) listener.onFailed(requestCode, list);
                        }
                    }).start();
        }

    }

    /**
     * Implemented by the host; the sheet calls openCamera or openAlbum when those entries are
     * tapped.
     */
    public interface OnChoosePhotoListener {
        void openCamera();

        void openAlbum();
    }
}
