/*
 * Screen where a user writes a comment, picks two to four pictures and submits them as a share for
 * an activity. On creation it requests a share id from the server, then sets up the image picker
 * and a four-column grid of chosen images. Picking and preview results come back through
 * onActivityResult and update the grid. Pressing submit checks the text, the picture count and the
 * share id, then uploads every picture with that id. Only when all uploads report success is
 * share() called, once per submit, to send the text; onUploadDone counts the upload callbacks to
 * decide this.
 */
package com.lanvirio.app.com.robot.wlb.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.lanvirio.app.R;
import com.lanvirio.app.com.robot.wlb.GlideImageLoader1;
import com.lanvirio.app.com.robot.wlb.adapter.ImagePickerAdapter;
import com.lanvirio.app.com.robot.wlb.bean.ResponseBean;
import com.lanvirio.app.com.robot.wlb.dialog.CommonDialog;
import com.lanvirio.app.com.robot.wlb.dialog.SelectDialog;
import com.lanvirio.app.com.robot.wlb.entity.ShareIdEntity;
import com.lanvirio.app.com.robot.wlb.network.Config;
import com.lanvirio.app.com.robot.wlb.service.ShareService;
import com.lanvirio.app.com.robot.wlb.util.TextViewUtils;
import com.lanvirio.app.com.robot.wlb.widget.TitleBarView;
import com.google.gson.Gson;
import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;
import com.lzy.imagepicker.ui.ImageGridActivity;
import com.lzy.imagepicker.ui.ImagePreviewDelActivity;
import com.lzy.imagepicker.view.CropImageView;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class ShareTextImgActivity extends BaseActivity
        implements ImagePickerAdapter.OnRecyclerViewItemClickListener {

    private ImagePickerAdapter adapter;
    /**
     * Upper bound on chosen pictures, used both for the grid adapter and to work out how many more
     * the picker may add.
     */
    private int maxImgCount = 4;// 允许选择图片最大数
    /**
     * Position the adapter reports for the "add picture" tile, as opposed to a real image index.
     */
    public static final int IMAGE_ITEM_ADD = -1;
    public static final int REQUEST_CODE_SELECT = 100;
    public static final int REQUEST_CODE_PREVIEW = 101;

    private ArrayList<ImageItem> selImageList;
    ArrayList<ImageItem> images = null;
    @Bind(R.id.et_share_content)
    EditText mContent;

    @Bind(R.id.progressbar)
    ProgressBar mProgressBar;

    @Bind(R.id.titlebar)
    TitleBarView mTitleBar;

    private String token;

    /**
     * This is static, so it is shared by every instance. It is cleared on creation and set when
     * the response from getShareId() arrives.
     */
    private static String shareId;

    private String activityId;

    private String activitytitle;
    private String title;

    private String sharecontent;

    /**
     * 0 while the current submit has not yet sent its share, 1 once share() has been called for
     * it; onUploadDone checks it so the share is sent at most once.
     */
    private int imgStauts;

    /**
     * Per-submit upload counters, reset on each submit: how many uploads were started, how many
     * callbacks have arrived, and whether any of them failed.
     */
    private int uploadTotal;
    private int uploadDone;
    private boolean uploadFailed;

    List<ImageView> ImageViewList = new ArrayList<>();

    private List<String> img;
    private final static String TAG = ShareTextImgActivity.class.getSimpleName();

    /**
     * The extras set here are the keys that onCreate and share() read back: "activityId" and
     * "actitle".
     */
    public static void start(Context context, String activityId, String activityTitle) {
        Intent intent = new Intent(context, ShareTextImgActivity.class);
        intent.putExtra("activityId", activityId);
        intent.putExtra("actitle", activityTitle);
        context.startActivity(intent);
    }

    LinearLayout ll_popup;
    PopupWindow pop;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_share);
        // Views are bound before super.onCreate, so the bound fields are already set while the
        // base class's onCreate runs.
        ButterKnife.bind(this);
        Intent intent = getIntent();
        if (intent != null) {
            activityId = intent.getStringExtra("activityId");
            activitytitle = intent.getStringExtra("actitle");
        }
        // Without this, a value fetched by an earlier instance would be used until this instance's
        // own request answers.
        shareId = null;
        getShareId();
        initImagePicker();
        initWidget();
        super.onCreate(savedInstanceState);
    }

    /**
     * Configures the shared picker singleton: camera shown, crop enabled, rectangular 800x800 crop
     * frame, and a 1000x1000 output file.
     */
    private void initImagePicker() {
        ImagePicker imagePicker = ImagePicker.getInstance();
        imagePicker.setImageLoader(new GlideImageLoader1());   //设置图片加载器
        imagePicker.setShowCamera(true);  //显示拍照按钮
        imagePicker.setCrop(true);        //允许裁剪（单选才有效）
        imagePicker.setSaveRectangle(true); //是否按矩形区域保存
        imagePicker.setSelectLimit(maxImgCount);    //选中数量限制
        imagePicker.setStyle(CropImageView.Style.RECTANGLE);  //裁剪框的形状
        imagePicker.setFocusWidth(800);   //裁剪框的宽度。单位像素（圆形自动取宽高最小值）
        imagePicker.setFocusHeight(800);  //裁剪框的高度。单位像素（圆形自动取宽高最小值）
        imagePicker.setOutPutX(1000);//保存文件的宽度。单位像素
        imagePicker.setOutPutY(1000);//保存文件的高度。单位像素
    }

    private void initWidget() {
        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        selImageList = new ArrayList<>();
        // The adapter shares selImageList and maxImgCount, so it draws an add tile only while
        // fewer than the maximum are chosen.
        adapter = new ImagePickerAdapter(this, selImageList, maxImgCount);
        adapter.setOnItemClickListener(this);
        recyclerView.setLayoutManager(new GridLayoutManager(this, 4));
        recyclerView.setHasFixedSize(true);
        recyclerView.setAdapter(adapter);
    }

    /**
     * The dialog is shown only if the activity is not finishing, but it is returned either way.
     */
    private SelectDialog showDialog(SelectDialog.SelectDialogListener listener, List<String> names) {
        SelectDialog dialog = new SelectDialog(this, R.style.transparentFrameWindowStyle,
                listener, names);
        if (!this.isFinishing()) {
            dialog.show();
        }
        return dialog;
    }

    @Override
    public void onItemClick(View view, int position) {
        switch (position) {
            case IMAGE_ITEM_ADD:
                // Empties the adapter's static path list, which the submit check later counts,
                // before a new pick starts.
                ImagePickerAdapter.imgpathlist.clear();
                List<String> names = new ArrayList<String>();
                names.add("拍照");
                names.add("相册");
                showDialog(new SelectDialog.SelectDialogListener() {

                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        switch (position) {
                            case 0: // 直接调起相机
                                //打开选择,本次允许选择的数量
                                ImagePicker.getInstance().setSelectLimit(maxImgCount - selImageList.size());
                                Intent intent = new Intent(ShareTextImgActivity.this, ImageGridActivity.class);
                                intent.putExtra("TAKE", true); // 是否是直接打开相机
                                startActivityForResult(intent, REQUEST_CODE_SELECT);

                                break;
                            case 1:
                                //打开选择,本次允许选择的数量
                                ImagePicker.getInstance().setSelectLimit(maxImgCount - selImageList.size());
                                Intent intent1 = new Intent(ShareTextImgActivity.this, ImageGridActivity.class);
                                startActivityForResult(intent1, REQUEST_CODE_SELECT);
                                break;
                        }
                    }
                }, names);

                break;
            default:
                //打开预览
                Intent intentPreview = new Intent(this, ImagePreviewDelActivity.class);
                intentPreview.putExtra("extra_image_items", adapter.getImages());
                intentPreview.putExtra("selected_image_position", position);
                intentPreview.putExtra("extra_from_items", true);
                startActivityForResult(intentPreview, REQUEST_CODE_PREVIEW);
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 1004: images picked, 1005: returned from preview
        if (resultCode == ImagePicker.RESULT_CODE_ITEMS) {
            // A pick adds the returned items to the existing selection rather than replacing it.
            if (data != null && requestCode == REQUEST_CODE_SELECT) {
                images = (ArrayList<ImageItem>) data.getSerializableExtra("extra_result_items");
                if (images != null) {
                    selImageList.addAll(images);
                    adapter.setImages(selImageList);
                }
            }
        } else if (resultCode == ImagePicker.RESULT_CODE_BACK) {
            // Coming back from the preview replaces the whole selection with the returned list, so
            // deletions made there are kept.
            if (data != null && requestCode == REQUEST_CODE_PREVIEW) {
                images = (ArrayList<ImageItem>) data.getSerializableExtra("extra_image_items");
                if (images != null) {
                    selImageList.clear();
                    selImageList.addAll(images);
                    adapter.setImages(selImageList);
                }
            }
        }
    }

    @Override
    public void initData() {

    }

    /**
     * Builds a fresh Retrofit client and asks the server for a new share id. The answer arrives
     * asynchronously and is stored in the static shareId; until then it stays null.
     */
    public void getShareId() {

        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl("https://app.example/")
                .addConverterFactory(GsonConverterFactory.create())
                .build();

        ShareService service = retrofit.create(ShareService.class);

        Call<ResponseBean> call = service.getShareId();

        call.enqueue(new Callback<ResponseBean>() {
            @Override
            public void onResponse(Call<ResponseBean> call, Response<ResponseBean> response) {
                ResponseBean bean = response.body();
                // Only a "success" status is read. Its msg holds JSON text, which is parsed into a
                // ShareIdEntity to get the id.
                if (bean.getStatus().equals("success")) {
                    String data = bean.getMsg();
                    Gson gson = new Gson();
                    ShareIdEntity mDatas = gson.fromJson(data, ShareIdEntity.class);
                    shareId = mDatas.getId();
                }
            }

            @Override
            public void onFailure(Call<ResponseBean> call, Throwable t) {
                // On failure only a log line is written and shareId stays null, so the submit
                // handler will ask for an id again.
                Log.d("Test", "failed:" + t.toString());
            }
        });

    }

    /**
     * Sends the share itself: the cached token, the current text of the comment box, the activity
     * id, the activity title as title, and the static shareId that the pictures were uploaded
     * under.
     */
    public void share() {
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl("https://app.example/")
                .addConverterFactory(GsonConverterFactory.create())
                .build();

        // The extras are read again here, so the values sent come from the starting Intent even if
        // the fields were changed meanwhile.
        Intent intent = getIntent();
        if (intent != null) {
            activityId = intent.getStringExtra("activityId");
            activitytitle = intent.getStringExtra("actitle");
        }
        token = Config.getCacheToken(this);
        sharecontent = mContent.getText().toString();
        title = activitytitle;
        Log.i(TAG, "activityId " + activityId);
        Log.i(TAG, "sharecontent " + sharecontent);
        Log.i(TAG, "title " + title);
        Log.i(TAG, "shareId " + shareId);
        ShareService service = retrofit.create(ShareService.class);

        Call<ResponseBean> call = service.share(token, sharecontent, activityId, title, shareId);

        call.enqueue(new Callback<ResponseBean>() {
            @Override
            public void onResponse(Call<ResponseBean> call, Response<ResponseBean> response) {
                ResponseBean bean = response.body();
                // An empty body is treated like a failed share: the spinner is hidden and an error
                // toast is shown.
                if (bean == null) {
                    mProgressBar.setVisibility(View.GONE);
                    Toast.makeText(ShareTextImgActivity.this, "晒饼未成功", Toast.LENGTH_SHORT).show();
                    return;
                }
                Log.i(TAG, "晒饼是否成功 " + bean.getMsg());
                // The progress bar is hidden on any response body, as it is in onFailure.
                mProgressBar.setVisibility(View.GONE);
                if (bean.getStatus().equals("success")) {
                    runOnUiThread(new Runnable() {
                        public void run() {
                            // On success a confirm dialog is shown, and its button closes this
                            // screen.
                            new CommonDialog(ShareTextImgActivity.this).builder().setTitle("提示")
                                    .setContentMsg("晒饼成功")
                                    .setPositiveBtn("确定", new CommonDialog.OnPositiveListener() {
                                        @Override
                                        public void onPositive(View view) {
                                            finish();
                                        }
                                    }).show();
                        }
                    });
                } else {
                    Toast.makeText(ShareTextImgActivity.this, "晒饼未成功", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<ResponseBean> call, Throwable t) {
                Log.d("Test", "failed:" + t.toString());
                mProgressBar.setVisibility(View.GONE);
                Toast.makeText(ShareTextImgActivity.this, "晒饼未成功", Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Called once per upload callback. It returns early until the last of uploadTotal callbacks
     * has been counted. Then it either hides the spinner if any upload failed, or sends the share.
     * Example: three uploads where the second fails give uploadDone 1, 2, 3; at 3 uploadFailed is
     * true, so no share is sent.
     */
    private void onUploadDone(boolean ok) {
        uploadDone++;
        if (!ok) {
            uploadFailed = true;
        }
        if (uploadDone < uploadTotal) {
            return;
        }
        if (uploadFailed) {
            mProgressBar.setVisibility(View.GONE);
        } else if (imgStauts == 0) {
            imgStauts = 1;
            share();
        }
    }

    @Override
    public void setListener() {

    }

    @Override
    public void initTitle() {
        // Sets up the title bar: the left text goes back, and the right text is the submit button.
        mTitleBar.initTitleWithLeftTxtRightTxt("", "评论", "提交");
        TextViewUtils.setLeftImage(mTitleBar.getLeftTxtView(), R.drawable.btn_back_sel, 5);
        mTitleBar.setOnLeftTxtClickListener(new TitleBarView.OnLeftTxtClickListener() {
            @Override
            public void onClick() {
                finish();
            }
        });
        mTitleBar.setOnRightTxtClickListener(new TitleBarView.OnRightTxtClickListener() {
            @Override
            public void onClick() {
                // The comment must be non-empty and at least 10 characters; the length counts
                // chars, so 9 characters are rejected and 10 pass.
                if (TextUtils.isEmpty(mContent.getText().toString())) {
                    Toast.makeText(ShareTextImgActivity.this, "评论不能为空", Toast.LENGTH_SHORT).show();

                } else if (mContent.getText().toString().length() < 10) {
                    Toast.makeText(ShareTextImgActivity.this, "评论不能少与10个字", Toast.LENGTH_SHORT).show();
                } else {
                    sharecontent = mContent.getText().toString();
                    // At least two paths must be in the adapter's static path list before anything
                    // is uploaded.
                    if (ImagePickerAdapter.imgpathlist.size() < 2) {
                        Toast.makeText(ShareTextImgActivity.this, "上传图片不能少于两张", Toast.LENGTH_SHORT).show();
                    } else if (shareId == null) {
                        getShareId();
                        Toast.makeText(ShareTextImgActivity.this, "正在获取分享信息，请稍后再试", Toast.LENGTH_SHORT).show();
                    } else {
                        // The counters are reset before any request is queued, so callbacks from
                        // this submit count from zero. Example: 3 paths give uploadTotal 3, and
                        // the share waits for three callbacks.
                        imgStauts = 0;
                        uploadDone = 0;
                        uploadFailed = false;
                        uploadTotal = ImagePickerAdapter.imgpathlist.size();
                        // One upload request is queued per path, each with its own client and a
                        // freshly read cached token.
                        for (int i = 0; i < ImagePickerAdapter.imgpathlist.size(); i++) {
                            mProgressBar.setVisibility(View.VISIBLE);
                            Retrofit retrofit = new Retrofit.Builder()
                                    .baseUrl("https://app.example/")
                                    .addConverterFactory(GsonConverterFactory.create())
                                    .build();

                            Intent intent = getIntent();
                            if (intent != null) {
                                activityId = intent.getStringExtra("shareId");
                            }

                            token = Config.getCacheToken(ShareTextImgActivity.this);
                            ShareService service = retrofit.create(ShareService.class);

                            // Each picture is sent with the current shareId, which ties it to the
                            // share that onUploadDone later sends.
                            Call<ResponseBean> call = service.uploadSharePicture(token, ImagePickerAdapter.imgpathlist.get(i),
                                    shareId);

                            call.enqueue(new Callback<ResponseBean>() {
                                @Override
                                public void onResponse(Call<ResponseBean> call, Response<ResponseBean> response) {
                                    ResponseBean bean = response.body();
                                    // A missing body counts as a failed upload, so the count still
                                    // advances and the submit can finish.
                                    if (bean == null) {
                                        Toast.makeText(ShareTextImgActivity.this, "上传图片未成功", Toast.LENGTH_SHORT).show();
                                        onUploadDone(false);
                                        return;
                                    }
                                    Log.i(TAG, "上传图片是否成功 " + bean.getStatus());
                                    if (bean.getStatus().equals("failure")) {
                                        runOnUiThread(new Runnable() {
                                            public void run() {
                                                Toast.makeText(ShareTextImgActivity.this, "上传图片未成功", Toast.LENGTH_SHORT).show();
                                            }
                                        });
                                        onUploadDone(false);
                                    } else if (bean.getStatus().equals("success")) {
                                        // The share is sent once every upload of this submit has
                                        // succeeded.
                                        onUploadDone(true);
                                    } else {
                                        // Any status other than "success" or "failure" is also
                                        // counted as a failed upload.
                                        onUploadDone(false);
                                    }
                                }

                                @Override
                                public void onFailure(Call<ResponseBean> call, Throwable t) {
                                    Log.d("Test", "failed:" + t.toString());
                                    Toast.makeText(ShareTextImgActivity.this, "上传图片未成功", Toast.LENGTH_SHORT).show();
                                    // Network failures are counted as well, so a submit never
                                    // waits forever for a missing callback.
                                    onUploadDone(false);
                                }
                            });
                        }
                        if (imgStauts == 1) {
                            share();
                        }
                    }
                }
            }
        });

    }

    @Override
    public void initView() {

    }
}
