/*
 * Lets the user enter a male user ID, attach a proof screenshot through a three-slot photo grid,
 * and submit both, while showing earlier submissions from the server below. A picked image goes
 * from onActivityResult to compressImages, then undateImage, then toUndatePhotoWall. There it is
 * compressed, uploaded to OSS, stored in the slot at imgPos, and its name is folded into
 * imagePath, which dataSubmit sends as the pics parameter. initData calls getData before
 * initAuditRecords creates the records adapter, and this works because the request's response is
 * handled asynchronously afterwards. A successful submit reloads the records and resets the ID
 * field, imagePath and the slots.
 */
package com.melnelin.vzcsd.ui.me.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.melnelin.vzcsd.R;
import com.melnelin.vzcsd.base.BaseActivity;
import com.melnelin.vzcsd.bean.home.PhotoWallBean;
import com.melnelin.vzcsd.bean.invite.AuditRecordsBean;
import com.melnelin.vzcsd.callback.JsonCallback;
import com.melnelin.vzcsd.callback.LzyResponse;
import com.melnelin.vzcsd.dialog.InviteConfirmDialog;
import com.melnelin.vzcsd.dialog.InviteDialog;
import com.melnelin.vzcsd.ui.home.adapter.UserPhotoInviteAdapter;
import com.melnelin.vzcsd.ui.me.adapter.InvitationBindingAdapter;
import com.melnelin.vzcsd.utils.ClickUtils;
import com.melnelin.vzcsd.utils.GlideLoader;
import com.melnelin.vzcsd.utils.OssUtils;
import com.melnelin.vzcsd.utils.Shareds;
import com.melnelin.vzcsd.utils.SpUtilsTagKey;
import com.melnelin.vzcsd.utils.StatusBarUtils;
import com.melnelin.vzcsd.utils.ToastUtil;
import com.melnelin.vzcsd.view.recyclerview.dragHelpher.MyItemTouchCallbackInvite;
import com.melnelin.vzcsd.view.recyclerview.dragHelpher.OnWxRecyclerItemClickListener;
import com.google.gson.Gson;

import com.orhanobut.logger.Logger;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.config.ApiConfig;
import app.imagepicker.ImagePickerBuilder;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import top.zibin.luban.CompressionPredicate;
import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

/**
 * 邀请绑定：填写男用户ID并上传证明截图提交，展示审核记录
 */
public class InvitationBindingActivity extends BaseActivity {

    /**
     * Request code passed to the image picker and matched in onActivityResult so that only this
     * screen's picks start compression.
     */
    private static final int REQUEST_CODE_CHOOSE_IMAGE_MORE = 0x66;

    @BindView(R.id.rv_photo)
    RecyclerView rv_photo;
    @BindView(R.id.tv_rule)
    TextView tv_rule;
    @BindView(R.id.et_user_id_girl)
    EditText et_user_id_girl;
    @BindView(R.id.et_user_id_male)
    EditText et_user_id_male;
    @BindView(R.id.rv_audit_records)
    RecyclerView rv_audit_records;

    /**
     * Created once by initPhotoWallAdater and reused on later resets.
     */
    private UserPhotoInviteAdapter mPhotoAdapter;
    /**
     * The three photo slots, shared with the adapter and the drag callback. toUndatePhotoWall and
     * getAllPhotoWallValue read and write the same list.
     */
    private List<PhotoWallBean> mWallBeanList = new ArrayList<>();

    //选择的图片的索引
    private int imgPos;

    private String user_profile_id;

    /**
     * Comma-separated OSS names of the uploaded proof images. An empty value blocks submission in
     * onClick.
     */
    private String imagePath = "";
    /**
     * Read once when the activity is constructed and sent as user_id by getData.
     */
    private int userId = Shareds.getInstance().getUserId();

    private InvitationBindingAdapter invitationBindingAdapter;

    private List<AuditRecordsBean> mList = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_invitation_binding;
    }

    @Override
    protected void init() {
        super.init();
        StatusBarUtils.setWindowStatusFullWithWhiteFont(mContext);
    }

    @Override
    protected void initData() {
        super.initData();
        // Prefills the girl ID field with the current user's own profile id from the stored
        // profile.
        user_profile_id = Shareds.getInstance().getMyInfo().getUser_profile_id();
        et_user_id_girl.setText(user_profile_id);
        getData();
        initPhotoWallAdater();
        initAuditRecords();
    }

    @OnClick({R.id.iv_back, R.id.iv_submit})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back://返回
                finish();
                break;
            case R.id.iv_submit://提交
                // Submission continues only when ClickUtils.isFastClick returns true. Otherwise
                // the click is dropped without a message.
                if (!ClickUtils.isFastClick()) {
                    break;
                }
                String boy_user_id = et_user_id_male.getText().toString();
                // The ID is checked before the image, so with both missing only the ID toast
                // appears.
                if (TextUtils.isEmpty(boy_user_id)) {
                    ToastUtil.showToast("请输入男用户ID");
                    return;
                }
                if (TextUtils.isEmpty(imagePath)) {
                    ToastUtil.showToast("请上传证明截图");
                    return;
                }
                dataSubmit(boy_user_id);
                break;
        }
    }

    /**
     * 数据提交
     */
    private void dataSubmit(String s) {
        showLoadingDialog();

        // Sends the entered ID as b_user_no and the joined image names as pics. Tagging with this
        // activity groups the request under it in OkGo.
        OkGo.<LzyResponse>post(ApiConfig.bindUserUrl)
                .params("b_user_no", s)
                .params("pics", imagePath)
                .tag(this)
                .execute(new JsonCallback<LzyResponse>() {
                    @Override
                    public void onError(Response<LzyResponse> response) {
                        super.onError(response);
                        closeLoadingDialog();
                        Logger.d(" onError =  " + (response == null ? "" : response.getException().getMessage()));
                        // Shows the failure to the user in an InviteDialog built from the
                        // exception's message.
                        InviteDialog inviteDialog = new InviteDialog(InvitationBindingActivity.this, response.getException().getMessage());
                        inviteDialog.show();
                    }

                    @Override
                    public void onSuccess(Response<LzyResponse> response) {
                        Logger.d(" onSuccess + InvitationBindingActivity", response.body());
                        closeLoadingDialog();
                        // Confirms the submission, then resets the form so the next binding starts
                        // from empty slots.
                        InviteConfirmDialog dialog = new InviteConfirmDialog(InvitationBindingActivity.this);
                        dialog.show();
                        //刷新列表
                        getData();
                        //清空Id和图片列表
                        et_user_id_male.setText("");
                        // Cleared together with the slots, because initPhotoWallAdater rebuilds
                        // empty beans and the old names would otherwise still be submitted.
                        imagePath = "";
                        initPhotoWallAdater();
                    }
                });
    }

    private void getData() {
        showLoadingDialog();
        // Loads this user's past binding submissions. user_id is sent as a decimal string built
        // from userId.
        OkGo.<LzyResponse<AuditRecordsBean>>post(ApiConfig.bindUserListUrl)
                .params("user_id", "" + userId)
                .tag(this)
                .execute(new JsonCallback<LzyResponse<AuditRecordsBean>>() {
                    @Override
                    public void onError(Response<LzyResponse<AuditRecordsBean>> response) {
                        super.onError(response);
                        closeLoadingDialog();
                        Logger.d(" onError =  " + (response == null ? "" : response.getException().getMessage()));
                    }

                    @Override
                    public void onSuccess(Response<LzyResponse<AuditRecordsBean>> response) {
                        closeLoadingDialog();
                        if (mContext != null && !mContext.isFinishing()) {
                            mContext.isDestroyed();
                        }
                        if (response != null && response.body().data != null) {
                            Gson gson = new Gson();
                            Logger.d(" onSuccess  = " + gson.toJson(response.body()));
                            // Replaces the records list with the server's items. Nothing changes
                            // when the body carries no data.
                            invitationBindingAdapter.updateItems(response.body().data.getList());
                        }

                    }
                });
    }

    private void initAuditRecords() {
        // Audit records are shown as a plain vertical list.
        invitationBindingAdapter = new InvitationBindingAdapter(mContext);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rv_audit_records.setLayoutManager(linearLayoutManager);
        rv_audit_records.setAdapter(invitationBindingAdapter);
    }

    /**
     * Resets the photo wall to exactly three empty slots and reuses the adapter if it exists. It
     * also attaches a new layout manager on every call, and the ItemTouchHelper and touch listener
     * only on the first call.
     */
    private void initPhotoWallAdater() {
        mWallBeanList.clear();
        for (int j = 0; j < 3; j++) {
            PhotoWallBean bean = new PhotoWallBean();
            mWallBeanList.add(bean);
        }
        boolean firstInit = mPhotoAdapter == null;
        if (firstInit) {
            mPhotoAdapter = new UserPhotoInviteAdapter(mContext);
        }
        RecyclerView.LayoutManager layoutManager = new StaggeredGridLayoutManager(3, StaggeredGridLayoutManager.VERTICAL);
        rv_photo.setLayoutManager(layoutManager);
        // A new callback and helper are built on every call, but only the first call's helper is
        // attached. The long-press listener added below captures that same first helper.
        ItemTouchHelper.Callback itemTouchHelperCallback = new MyItemTouchCallbackInvite(mPhotoAdapter, mWallBeanList);
        ItemTouchHelper itemTouchHelper = new ItemTouchHelper(itemTouchHelperCallback);
        if (firstInit) {
            itemTouchHelper.attachToRecyclerView(rv_photo);
        }
        rv_photo.setAdapter(mPhotoAdapter);
        mPhotoAdapter.updateItems(mWallBeanList);
        // Re-registered on each reset. The tapped slot index is stored in imgPos before the picker
        // opens, so the later upload lands in that slot.
        mPhotoAdapter.setOnClickItemListener(new UserPhotoInviteAdapter.OnItemClickListener() {
            @Override
            public void onClick(int index) {
                imgPos = index;
                getImage();
            }
        });

        if (!firstInit) {
            return;
        }
        rv_photo.addOnItemTouchListener(new OnWxRecyclerItemClickListener(rv_photo) {
            @Override
            public void onItemClick(RecyclerView.ViewHolder viewHolder) {

            }

            @Override
            public void onOtherClick(MotionEvent event) {
            }

            @Override
            public void onLongClick(RecyclerView.ViewHolder viewHolder) {

                //不是第一条才能拖动
                if (viewHolder.getLayoutPosition() != 0) {
                    Logger.d("  ");
                    itemTouchHelper.startDrag(viewHolder);
                }


            }
        });
    }

    /**
     * Opens the image picker for pictures or camera only, with videos hidden. The result returns
     * through onActivityResult with REQUEST_CODE_CHOOSE_IMAGE_MORE.
     */
    private void getImage() {
        ImagePickerBuilder.getInstance()
                .setTitle("图片")
                .showCamera(true)
                .showImage(true)
                .showVideo(false)
                .setSingleType(true)  //设置图片视频不能同时选择
                .setMaxCount(0)
                .setShowOriginal(false)
                .setImageLoader(new GlideLoader()) //设置自定义图片加载器
                .start(mContext, REQUEST_CODE_CHOOSE_IMAGE_MORE); // REQEST_CODE = > 请求码

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Logger.d(" onActivityResult -->> ");
        // Cancelled picks, a missing intent and an empty or absent selectItems list all end here
        // without touching the slots.
        if (resultCode == RESULT_OK) {
            if (data == null) {
                return;
            }
            final List<String> files = data.getStringArrayListExtra("selectItems");
            if (files == null || files.size() == 0) {
                return;
            }
            if (REQUEST_CODE_CHOOSE_IMAGE_MORE == requestCode) {
                compressImages(files);
            }
        }
    }

    private void compressImages(List<String> files) {

        // Each picked file is compressed and uploaded on its own. Every callback writes into the
        // slot at imgPos, so that slot ends up with whichever upload finishes last.
        for (int i = 0; i < files.size(); i++) {

            Luban.with(this)
                    .load(files.get(i))
                    .ignoreBy(100)
                    .filter(new CompressionPredicate() {
                        @Override
                        public boolean apply(String path) {
                            // Empty paths and .gif files are excluded from compression by this
                            // predicate.
                            return !(TextUtils.isEmpty(path)
                                    || path.toLowerCase().endsWith(".gif"));
                        }
                    })

                    .setCompressListener(new OnCompressListener() {
                        @Override
                        public void onStart() {

                        }

                        @Override
                        public void onSuccess(File file) {
                            // Only a compressed file that exists on disk is uploaded. Compression
                            // errors are logged and leave the slot unchanged.
                            if (file != null && file.exists()) {
                                undateImage(file.getPath());
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            Log.e("info", "压缩出错" + e.getMessage());
                        }
                    })
                    .launch();
        }
    }

    /**
     * Uploads one file to OSS. On success the slot is updated and imagePath is rebuilt from the
     * current slot names, each followed by a comma. A failure is only logged.
     */
    private void undateImage(String filePath) {
        OssUtils.putOnePhoto(mContext, filePath, new OssUtils.LoadCallBack() {
            @Override
            public void onSuccess(String name) {
                Logger.d(" 上传成功 onSuccess name = " + name);
                toUndatePhotoWall(name);
                String value = getAllPhotoWallValue();
                // For example, slot names a.jpg and b.jpg give value "a.jpg,b.jpg" and imagePath
                // "a.jpg,b.jpg,". With no named image slots, imagePath becomes "".
                imagePath = TextUtils.isEmpty(value) ? "" : value + ",";
            }

            @Override
            public void onError(String code) {
                Logger.d(" 上传失败 onError ");
            }
        });
    }

    private void toUndatePhotoWall(String name) {
        // Guards imgPos against the slot count before writing.
        if (mWallBeanList != null && mWallBeanList.size() > imgPos) {
            // The display link is the OSS path prefix plus the uploaded name. Type 1 marks the
            // slot as an image, which getAllPhotoWallValue requires before it includes the name.
            String img = SpUtilsTagKey.getOssPhotoPath() + name;
            Logger.d(" img  = " + img);
            PhotoWallBean photoWallBean = mWallBeanList.get(imgPos);
            photoWallBean.setLink(img);
            photoWallBean.setName(name);
            photoWallBean.setType(1);
            // The adapter refresh is posted to the UI thread because this runs from the upload
            // callback.
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    //更新界面
                    mPhotoAdapter.notifyItemChanged(imgPos, "");
                }
            });

            undatePhotoWall();
        }
    }

    public void undatePhotoWall() {
        Logger.d(" undatePhotoWall -->> ");
        String value = getAllPhotoWallValue();
        Logger.d(" value = " + value);
        HashMap<String, String> params = new HashMap<>();
        params.put("poster", value);
    }

    /**
     * Joins the names of slots whose type is 1 and whose name is non-empty, separated by commas.
     * For example, slots [type 1 "x.jpg", type 0, type 1 "y.jpg"] build "x.jpg,y.jpg," and return
     * "x.jpg,y.jpg".
     */
    private String getAllPhotoWallValue() {
        StringBuilder sb = new StringBuilder();
        if (mWallBeanList != null) {
            for (int i = 0; i < mWallBeanList.size(); i++) {
                PhotoWallBean photoWallBean = mWallBeanList.get(i);
                if (photoWallBean.getType() == 1) {
                    //1 -- 是图片，并且不能为空
                    if (TextUtils.isEmpty(photoWallBean.getName())) continue;
                    String imgName = photoWallBean.getName();
                    Logger.d(" imgName =  " + imgName);
                    sb.append(imgName);
                    sb.append(",");
                }
            }
        }
        String s = sb.toString();
        // Drops only the final separator. The empty string is returned unchanged.
        if (s.length() > 0 && s.endsWith(",")) {
            s = s.substring(0, s.lastIndexOf(","));
        }
        return s;
    }
}
