/*
 * Lets staff add up to two comparison photos to an operation sheet and save them. Tapping either
 * photo area records the slot in flag, checks camera and storage permissions, and then shows a
 * dialog to pick from the gallery or use the camera. takeSuccess previews the image in that slot's
 * view and calls submit. submit uploads the compressed file and stores the returned uuid as
 * comparePhotoBefore or comparePhotoLater. Finish posts whichever uuids exist plus the sheet uuid,
 * and on success opens OperationParameterActivity. Customer data comes from a static field on
 * NewOperationStartActivity.
 */
package com.zalnomex.xmind.ui.activity.workbench;

import android.Manifest;
import android.content.Intent;
import android.os.Build;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.jph.takephoto.model.TResult;
import com.zalnomex.staffb.R;
import com.zalnomex.xmind.beans.FileVoModel;
import com.zalnomex.xmind.beans.OperationCustomerData;
import com.zalnomex.xmind.beans.ResponseNoModel;
import com.zalnomex.xmind.customview.MyTitleView;
import com.zalnomex.xmind.customview.dialog.TakePhotoDialog;
import com.zalnomex.xmind.customview.dialog.TipsCommomDialog;
import com.zalnomex.xmind.ui.activity.PhotoActivity;
import com.zalnomex.xmind.utils.EasyRequestUtil;
import com.zalnomex.xmind.utils.ImageUrlUtil;
import com.zalnomex.xmind.utils.TextUtil;
import com.zalnomex.xmind.utils.ToastUtil;
import com.liwy.easyhttp.callback.OnErrorCallback;
import com.liwy.easyhttp.callback.OnSuccessCallback;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import pub.devrel.easypermissions.EasyPermissions;

public class OperationPhotoActivity extends PhotoActivity implements TakePhotoDialog.ClickCallBack,
        EasyPermissions.PermissionCallbacks, View.OnClickListener {

    @BindView(R.id.act_title)
    MyTitleView mTitle;
    @BindView(R.id.act_operation_img_head)
    CircleImageView mImgHead;
    @BindView(R.id.act_operation_name_tv)
    TextView mNameTv;
    @BindView(R.id.act_operation_con_tv)
    TextView mConTv;
    @BindView(R.id.act_operation_photo_iv1)
    ImageView mIv1;
    @BindView(R.id.act_operation_photo_take_photo1)
    LinearLayout mTakePhoto1;
    @BindView(R.id.act_operation_photo_iv2)
    ImageView mIv2;
    @BindView(R.id.act_operation_photo_take_photo2)
    LinearLayout mTakePhoto2;
    @BindView(R.id.act_operation_photo_skip)
    TextView mSkip;
    @BindView(R.id.act_operation_photo_finish_tv)
    TextView mFinishTv;
    @BindView(R.id.ll_container)
    LinearLayout ll_container;
    /**
     * Request code handed to EasyPermissions. The permission callbacks below do not check it.
     */
    private int LOCATION_CONTACTS_REQUESTCODE = 1;
    /**
     * Holds the most recently shown chooser dialog so onClickCallBack can dismiss it; each
     * showBottom replaces it.
     */
    private TakePhotoDialog mSelectCarTypePopupWindow;
    /**
     * Copied from NewOperationStartActivity in setCustomerData. When it is null, the header is
     * left empty.
     */
    private OperationCustomerData customerBasicInfoData;
    /**
     * Stays null until a slot-1 upload returns code 0. Finish does nothing while both uuids are
     * null.
     */
    private String comparePhotoBefore = null;
    private String comparePhotoLater = null;
    /**
     * Starts at 0 and is set to 1 or 2 by a photo tap. takeSuccess and the upload callback treat
     * any value other than 1 as slot 2.
     */
    private int flag = 0;
    /**
     * Path of the latest compressed image. It is written by takeSuccess just before submit reads
     * it.
     */
    private String avatarUrl = "";

    @Override
    public int getLayoutId() {
        return R.layout.act_operation_photo;
    }

    @Override
    public void initData() {
        mTitle.setTitle("照片上传");

        setCustomerData();
        initListenter();
    }

    @Override
    public boolean haveEventBus() {
        return false;
    }

    /**
     * 返回键拦截
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the key-down of Back is consumed. Returning true stops the default finish, so
        // leaving goes through setBack's dialog.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            setBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    private void setBack() {
        // Confirming starts OperationParameterActivity without finishing this activity; cancel
        // leaves the user here.
        new TipsCommomDialog(OperationPhotoActivity.this, false).setTipsCommomDialogListener(new TipsCommomDialog.TipsCommomDialogListener() {
            @Override
            public void submit() {
                Intent intent = new Intent(OperationPhotoActivity.this, OperationParameterActivity.class);
                startActivity(intent);
            }

            @Override
            public void cancel() {

            }
        });
    }

    private void setCustomerData() {
        customerBasicInfoData = NewOperationStartActivity.customerBasicInfoData;
        if (customerBasicInfoData != null) {
            ImageUrlUtil.intoImage(this, mImgHead, customerBasicInfoData.getSeePath());
            mNameTv.setText(customerBasicInfoData.getCustomerName());
            mConTv.setText(customerBasicInfoData.getServerNameShow());
        }
    }

    private void initListenter() {
        mSkip.setOnClickListener(this);
        mFinishTv.setOnClickListener(this);
        mTakePhoto1.setOnClickListener(this);
        mTakePhoto2.setOnClickListener(this);
        mTitle.setLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                setBack();
            }
        });
    }

    @Override
    public void onClick(View view) {
        Intent i = null;
        // Handles the four views registered in initListenter.
        switch (view.getId()) {
            case R.id.act_operation_photo_skip:
                // Skip leads to NewOperationParameterActivity, while finish and back lead to
                // OperationParameterActivity.
                i = new Intent(OperationPhotoActivity.this, NewOperationParameterActivity.class);
                startActivity(i);
                break;
            case R.id.act_operation_photo_finish_tv:
                // With no successful upload yet, tapping finish has no visible effect.
                if (comparePhotoBefore != null || comparePhotoLater != null) {
                    saveComparePhoto();
                }
                break;
            case R.id.act_operation_photo_take_photo1:
                // The slot is recorded before the permission check, because the photo result
                // arrives later, after the permission dialog and the chooser.
                flag = 1;
                requestCameraPermission();
                break;
            case R.id.act_operation_photo_take_photo2:
                flag = 2;
                requestCameraPermission();
                break;
        }
    }

    private void showBottom() {
        mSelectCarTypePopupWindow = new TakePhotoDialog(mContext, this, 0);
        mSelectCarTypePopupWindow.showDialog();
    }

    @Override
    public void onClickCallBack(int type) {
        // A type of 1 calls selectPicture and any other value calls takePhoto. The dialog is
        // dismissed after that call, if one exists.
        if (type == 1) selectPicture();
        else takePhoto();
        if (mSelectCarTypePopupWindow == null) return;
        mSelectCarTypePopupWindow.dissDailog();
    }

    @Override
    public void takeSuccess(TResult result) {
        // Only the first returned image is used, and its compressed copy is the file that gets
        // uploaded.
        String compressPath = result.getImages().get(0).getCompressPath();
        if (TextUtil.isEmpty(compressPath)) {
            ToastUtil.showShortToast(mContext, "获取相册地址失败");
            return;
        }
        avatarUrl = compressPath;
        // For example, with flag 2 (or 0), mIv2 is made visible and loaded; only flag 1 targets
        // mIv1.
        if (flag == 1) {
            mIv1.setVisibility(View.VISIBLE);
            Glide.with(mContext).load(compressPath).into(mIv1);
        } else {
            mIv2.setVisibility(View.VISIBLE);
            Glide.with(mContext).load(compressPath).into(mIv2);
        }
        // The preview is shown before the upload finishes, so a failed upload still leaves the
        // image on screen with no stored uuid.
        submit();
    }

    @Override
    public void takeFail(TResult result, String msg) {
        ToastUtil.showShortToast(mContext, "选择图片失败");
    }

    @Override
    public void takeCancel() {
        ToastUtil.showShortToast(mContext, "选择图片取消");
    }

    @Override
    public void onPermissionsGranted(int requestCode, @NonNull List<String> perms) {
        // Any grant callback opens the chooser.
        showBottom();
    }

    @Override
    public void onPermissionsDenied(int requestCode, @NonNull List<String> perms) {
        ToastUtil.showShortToast(mContext, "只有给予该权限,才能正常使用");
    }

    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
    public void requestCameraPermission() {
        String[] perms = {Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA};
        // Both the dialog and the permission request lead to showBottom: directly here, or via
        // onPermissionsGranted.
        if (EasyPermissions.hasPermissions(mContext, perms)) {
            showBottom();
        } else {
            EasyPermissions.requestPermissions(this, "相机拍照需要", LOCATION_CONTACTS_REQUESTCODE, perms);
        }
    }

    private void submit() {
        // Example: tap slot 1, choose a photo, then tap slot 2 and choose another before the first
        // response arrives. The first response still fills comparePhotoBefore.
        final int slot = flag;
        EasyRequestUtil<FileVoModel> upload = new EasyRequestUtil<>();
        // Uploads the file at avatarUrl; FileVoModel carries the result code and the stored file's
        // uuid.
        upload.upload("http://www.api.example/timer/fileUpload/file/saveFile", avatarUrl, new OnSuccessCallback<FileVoModel>() {
            @Override
            public void success(FileVoModel model) {
                // The slot is chosen by flag at the moment the upload began, not when the
                // response arrives.
                if (model.getCode() == 0) {
                    ToastUtil.showShortToast(OperationPhotoActivity.this, "上传成功");
                    // Slot 1 fills comparePhotoBefore; any other slot overwrites
                    // comparePhotoLater. A repeat upload for a slot replaces its earlier uuid.
                    if (slot == 1) {
                        comparePhotoBefore = model.getData().getUuid();
                    } else {
                        comparePhotoLater = model.getData().getUuid();
                    }
                } else {
                    // A non-zero code shows the model's text and leaves both stored uuids
                    // unchanged.
                    ToastUtil.showShortToast(OperationPhotoActivity.this, model.toString());
                }
            }
        }, new OnErrorCallback() {
            @Override
            public void error(Exception e) {
                // Network or parse errors show a generic server toast; the stored uuids are
                // unchanged.
                ToastUtil.showShortServerToast(OperationPhotoActivity.this);
            }
        });
    }

    private void saveComparePhoto() {
        Map<String, Object> map = new HashMap<>();
        // Keys are added only for uploaded slots. For example, if only slot 2 succeeded, the body
        // has comparePhotoLater and operationSheetUuid.
        if (comparePhotoBefore != null) {
            map.put("comparePhotoBefore", comparePhotoBefore);
        }
        if (comparePhotoLater != null) {
            map.put("comparePhotoLater", comparePhotoLater);
        }
        // Requires customerBasicInfoData to have been set in setCustomerData.
        map.put("operationSheetUuid", customerBasicInfoData.getUuid());

        EasyRequestUtil<ResponseNoModel> requestData = new EasyRequestUtil<>();
        // Sends the map as the request body to the save endpoint.
        requestData.requestBodyData("http://www.api.example/timer/operation-server/operation/saveComparePhoto",
                map, new OnSuccessCallback<ResponseNoModel>() {
                    @Override
                    public void success(ResponseNoModel model) {
                        // Navigation happens only on code 0; otherwise the user stays here with
                        // the response shown as a toast.
                        if (model.getCode() == 0) {
                            Intent intent = new Intent(OperationPhotoActivity.this, OperationParameterActivity.class);
                            startActivity(intent);
                        } else {
                            ToastUtil.showShortToast(OperationPhotoActivity.this, model.toString());
                        }
                    }
                }, new OnErrorCallback() {
                    @Override
                    public void error(Exception e) {
                        ToastUtil.showShortServerToast(OperationPhotoActivity.this);
                    }
                });
    }

}
