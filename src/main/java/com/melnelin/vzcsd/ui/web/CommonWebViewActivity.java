/*
 * Hosts a WebView that loads the "url" extra, shows an optional "title" extra in the header, and
 * shows a share icon when the "from" extra is 2. init reads the intent and wires the back button.
 * initData relies on title already being set by init; it then configures the WebView, installs a
 * page client that drives the progress bar and a chrome client that sends file picks through
 * startActivityForResult, and loads the page. onActivityResult hands the picked files back to the
 * pending uploadMessage callback. Page scripts call into the activity through JsBridge, registered
 * as "client", which reaches setClipboard, toShare and showPosterDialog.
 */
package com.melnelin.vzcsd.ui.web;

import android.annotation.TargetApi;
import android.content.ActivityNotFoundException;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import cc.shinichi.library.tool.image.DownloadPictureUtil;

import com.melnelin.vzcsd.R;
import com.melnelin.vzcsd.base.BaseActivity;
import com.melnelin.vzcsd.dialog.SavePosterDialog;
import com.melnelin.vzcsd.utils.Shareds;
import com.melnelin.vzcsd.utils.ToastUtil;
import com.melnelin.vzcsd.utils.Utils;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMWeb;
import com.orhanobut.logger.Logger;

/**
 * webview
 */
public class CommonWebViewActivity extends BaseActivity {

    @BindView(R.id.wv_web_view)
    WebView wvWebView;
    @BindView(R.id.iv_back)
    ImageView iv_back;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.progressBar1)
    ProgressBar progressBar1;
    @BindView(R.id.iv_share)
    ImageView iv_share;

    /**
     * Callback for the file request now in progress, set in onShowFileChooser. It is answered with
     * the chosen Uris or with null, then cleared, so a later request never answers an old one.
     */
    public ValueCallback<Uri[]> uploadMessage;
    /**
     * Request code that onActivityResult matches to route a result back to uploadMessage.
     */
    public static final int REQUEST_SELECT_FILE = 100;
    /**
     * Request code used by the openFileChooser overloads below.
     */
    private final static int FILECHOOSER_RESULTCODE = 2;
    /**
     * Single-Uri callback kept by the openFileChooser overloads.
     */
    private ValueCallback<Uri> mUploadMessage;
    String title;
    String url;
    /**
     * Read from the "from" extra, defaulting to 0. Only the value 2 reads stitle and scontent and
     * shows iv_share.
     */
    private int from;
    private String stitle;
    private String scontent;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_common_web_view;
    }

    @Override
    protected void init() {

        Intent intent = getIntent();
        url = intent.getStringExtra("url");
        Log.e("url=======>",url);

        // When the extra is absent, title stays null and initData leaves the header text as the
        // layout set it.
        if (intent.hasExtra("title")) {
            title = intent.getStringExtra("title");
        }
        iv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // getIntExtra returns 0 when the extra is missing, so only callers that pass exactly 2 get
        // the share icon.
        from = intent.getIntExtra("from", 0);
        if (from == 2) {
            stitle = intent.getStringExtra("stitle");
            scontent = intent.getStringExtra("scontent");

            iv_share.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void initData() {

        // An empty or null title is skipped, so tv_title keeps its layout text.
        if (!TextUtils.isEmpty(title)) {
            tv_title.setText(title);
        }
        // This is a static switch, so it turns on remote debugging for every WebView in the
        // process, not only this one.
        WebView.setWebContentsDebuggingEnabled(true);


        // JavaScript must be on for page scripts to reach the "client" bridge registered below.
        wvWebView.getSettings().setJavaScriptEnabled(true);
        wvWebView.getSettings().setBlockNetworkImage(false);
        // An https page loaded here will not load http subresources.
        wvWebView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);
        // Each @JavascriptInterface method of JsBridge becomes callable from the page under the
        // global name client, for example client.doCopy("abc").
        wvWebView.addJavascriptInterface(new JsBridge(), "client");
        WebSettings settings = wvWebView.getSettings();
        wvWebView.getSettings().setDefaultTextEncodingName("utf-8");
        // LOAD_DEFAULT follows the HTTP cache headers for each resource.
        settings.setCacheMode(WebSettings.LOAD_DEFAULT);
        settings.setDisplayZoomControls(false); // 不显示webView缩放按钮
        settings.setDomStorageEnabled(true); // 设置适应Html5 的一些方法
        settings.setGeolocationEnabled(true); // 可以获取地理位置
        settings.setLoadWithOverviewMode(true);// 缩放至屏幕的大小【自适应屏幕】


        // The progress bar is shown at page start and hidden on finish. The null checks matter
        // because unbind sets progressBar1 to null while loads can still report.
        wvWebView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                if (progressBar1 != null) {
                    progressBar1.setVisibility(View.GONE);
                }
                super.onPageFinished(view, url);

            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                if (progressBar1 != null) {
                    progressBar1.setVisibility(View.VISIBLE);
                }
                super.onPageStarted(view, url, favicon);
            }
        });
        wvWebView.setWebChromeClient(new WebChromeClient() {
            @TargetApi(Build.VERSION_CODES.LOLLIPOP)
            @Override
            public boolean onShowFileChooser(WebView webview, ValueCallback<Uri[]> filePathCallback, WebChromeClient.FileChooserParams fileChooserParams) {
                // If an earlier request is still waiting, it is answered with null first so the
                // page is not left hanging, and then it is replaced by the new callback.
                if (uploadMessage != null) {
                    uploadMessage.onReceiveValue(null);
                    uploadMessage = null;
                }
                uploadMessage = filePathCallback;
                // createIntent builds a picker intent from the page's accept types and
                // multiple-selection flag.
                Intent intent = fileChooserParams.createIntent();
                try {
                    startActivityForResult(intent, REQUEST_SELECT_FILE);
                } catch (ActivityNotFoundException e) {
                    // Returning false tells the WebView this activity will not answer the
                    // callback, so the field is cleared to avoid answering it later from
                    // onActivityResult.
                    uploadMessage = null;
                    Toast.makeText(getBaseContext(), "Cannot Open File Chooser", Toast.LENGTH_LONG).show();
                    return false;
                }
                return true;
            }

            // Nothing in this code calls the three openFileChooser overloads. Each stores a
            // single-Uri callback and opens an image-only chooser under FILECHOOSER_RESULTCODE.
            @SuppressWarnings("unused")
            protected void openFileChooser(ValueCallback<Uri> uploadMsg) {
                mUploadMessage = uploadMsg;
                Intent i = new Intent(Intent.ACTION_GET_CONTENT);
                i.addCategory(Intent.CATEGORY_OPENABLE);
                i.setType("image/*");
                startActivityForResult(Intent.createChooser(i, "File Chooser"), FILECHOOSER_RESULTCODE);
            }

            @SuppressWarnings("unused")
            protected void openFileChooser(ValueCallback uploadMsg, String acceptType) {
                mUploadMessage = uploadMsg;
                Intent i = new Intent(Intent.ACTION_GET_CONTENT);
                i.addCategory(Intent.CATEGORY_OPENABLE);
                i.setType("image/*");
                startActivityForResult(Intent.createChooser(i, "File Browser"), FILECHOOSER_RESULTCODE);

            }

            @SuppressWarnings("unused")
            public void openFileChooser(ValueCallback<Uri> uploadMsg, String acceptType, String capture) {
                mUploadMessage = uploadMsg;
                Intent i = new Intent(Intent.ACTION_GET_CONTENT);
                i.addCategory(Intent.CATEGORY_OPENABLE);
                i.setType("image/*");
                startActivityForResult(Intent.createChooser(i, "File Browser"), FILECHOOSER_RESULTCODE);

            }

            // newProgress runs from 0 to 100 and is copied straight into the bar.
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                if (progressBar1 != null) {
                    progressBar1.setProgress(newProgress);
                }
                super.onProgressChanged(view, newProgress);
            }
        });
        // The load starts only after the settings, both clients and the bridge are in place, so
        // the first page already has all of them.
        wvWebView.loadUrl(url);
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only REQUEST_SELECT_FILE is routed to the page. Any other request code only passes
        // through super.
        if (requestCode == REQUEST_SELECT_FILE) {
            if (uploadMessage == null)
                return;
            // parseResult returns null when the pick was cancelled or returned no data, and the
            // page receives that null as "no file chosen".
            Uri[] result = WebChromeClient.FileChooserParams.parseResult(resultCode, data);
            uploadMessage.onReceiveValue(result);
            // Clearing the field lets the next onShowFileChooser start without a stale callback.
            uploadMessage = null;
        }
    }

    /**
     * The WebView calls these methods on its own background thread, not the UI thread, so UI work
     * must be posted. toSharePoster does this with runOnUiThread.
     */
    public class JsBridge {
        @JavascriptInterface
        public String getClientUserInfo() {
            // Returns the stored user-info JSON string to the page unchanged.
            return Shareds.getInstance().getMyInfoJson();
        }

        @JavascriptInterface
        public void toShareWeiXin(String url, String title, String description) {
            // The four share methods differ only in the SHARE_MEDIA target they pass to toShare.
            toShare(SHARE_MEDIA.WEIXIN, url, title, description);
        }

        @JavascriptInterface
        public void toShareWeiXin_circle(String url, String title, String description) {
            toShare(SHARE_MEDIA.WEIXIN_CIRCLE, url, title, description);
        }

        @JavascriptInterface
        public void toShareQQ(String url, String title, String description) {
            toShare(SHARE_MEDIA.QQ, url, title, description);
        }

        @JavascriptInterface
        public void toShareQzone(String url, String title, String description) {
            toShare(SHARE_MEDIA.QZONE, url, title, description);
        }

        @JavascriptInterface
        public void doCopy(String codeNum) {
            // Copies the text and shows a confirmation toast through setClipboard.
            setClipboard(codeNum);
        }

        @JavascriptInterface
        public void downloadPicture(String url_img) {
            // Downloads using the activity's mContext rather than a bridge-specific context.
            DownloadPictureUtil.downloadPicture(mContext, url_img);
        }
        @JavascriptInterface
        public void toSharePoster(String urlImg){
            Logger.d(" url = "+urlImg);
            // The page calls in on the web view's own thread; the dialog is shown on the UI thread.
            runOnUiThread(() -> showPosterDialog(urlImg));
        }
    }
    /**
     * Builds the dialog in the activity's context; callers from the bridge must already be on the
     * UI thread.
     */
    private void showPosterDialog(String imgUrl){

        SavePosterDialog savePosterDialog = new SavePosterDialog(mContext,imgUrl);
        savePosterDialog.show();
    }
    public void setClipboard(String str) {
        // "Label" is only the clip's description; the text that gets pasted is str.
        ClipboardManager cm = (ClipboardManager) mContext.getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData mClipData = ClipData.newPlainText("Label", str);
        cm.setPrimaryClip(mClipData);     //将ClipData内容放到系统剪贴板里。
        // The toast is shown only after setPrimaryClip returns.
        ToastUtil.showToast("复制成功！");
    }

    public void toShare(SHARE_MEDIA media, String shareUrl, String shareTitle, String desc) {
        // Wraps shareUrl as a web-link card with the given title and description for the chosen
        // platform.
        UMWeb umWeb = new UMWeb(shareUrl);
        umWeb.setTitle(shareTitle);

        umWeb.setDescription(desc);
        // Of the four callbacks, only onError does anything. Start, success and cancel are
        // silently ignored.
        new ShareAction(mContext).setPlatform(media)
                .withMedia(umWeb)
                .setCallback(new UMShareListener() {
                    @Override
                    public void onStart(SHARE_MEDIA share_media) {

                    }

                    @Override
                    public void onResult(SHARE_MEDIA share_media) {


                    }

                    @Override
                    public void onError(SHARE_MEDIA share_media, Throwable throwable) {
                        // Share failures are passed to Utils.showUMShareError for display.
                        Utils.showUMShareError(throwable);

                    }

                    @Override
                    public void onCancel(SHARE_MEDIA share_media) {

                    }
                })
                .share();
    }

}
