/*
 * Shows an invite poster with three parts: a QR code drawn from the given link, the invite code
 * read from that link's query string, and a save button that captures the poster layout through
 * ScreenShotsUtils. onCreate sets a full-width, wrap-height centered window, finds the views, then
 * draws the code. An empty or null link leaves the QR image blank.
 */
package com.melnelin.vzcsd.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.melnelin.vzcsd.R;
import com.melnelin.vzcsd.utils.ScreenShotsUtils;
import com.google.zxing.common.ZxingBitmapUtils;

import com.orhanobut.logger.Logger;

import java.io.UnsupportedEncodingException;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLDecoder;
import java.util.HashMap;
import java.util.Map;

public class SavePosterDialog extends Dialog {

    private Context activity;
    private String url;

    private LinearLayout mainLayout;
    private ImageView qrImage;
    private TextView inviteCodeText;
    private TextView saveText;

    public SavePosterDialog(@NonNull Activity context, String url) {
        super(context, R.style.CustomDialogStyle);
        this.activity = context;
        this.url = url;
    }


    /**
     * Skips when the link is empty. Any failure while encoding or drawing is logged, and the image
     * is left empty while the dialog stays open.
     */
    private void showQrCode() {
        if (TextUtils.isEmpty(url)) {
            return;
        }
        try {
            Bitmap barcode = ZxingBitmapUtils.create2DCode(url);
            qrImage.setImageBitmap(barcode);
        } catch (Exception e) {
            e.printStackTrace();
            Logger.d("  Exception = " + e.toString());
        }
    }

    private void initViews() {
        saveText = findViewById(R.id.tv_save);
        mainLayout = findViewById(R.id.cl_main);
        qrImage = findViewById(R.id.iv_zxing);
        inviteCodeText = findViewById(R.id.tv_invitecode);
        URL url = null;
        try {
            url = new URL(this.url);
        } catch (MalformedURLException e) {
            e.printStackTrace();
        }
        Map<String, String> params = null;
        // an empty or malformed link leaves no query to read the invite code from
        if (url != null) {
            try {
                params = splitQuery(url);
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
        }
        if (params != null) {
            // A link without an invitecode parameter passes null, which a TextView shows as empty
            // text.
            inviteCodeText.setText(params.get("invitecode"));
        }
        saveText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                saveScreenshot();
            }
        });
    }

    private void saveScreenshot() {
        // Hands the poster container and the dialog's context to ScreenShotsUtils, which does the
        // capture and saving.
        ScreenShotsUtils.screenShots(activity, mainLayout);
    }

    /**
     * Splits the raw query on & and each pair at its first =, decoding both sides as UTF-8. A link
     * with no query gives an empty map, pairs with no = are skipped, and a repeated key keeps its
     * last value. E.g. a=1&invitecode=AB%20C&x gives {a=1, invitecode=AB C}.
     */
    public static Map<String, String> splitQuery(URL url) throws UnsupportedEncodingException {
        Map<String, String> query_pairs = new HashMap<String, String>();
        String query = url.getQuery();
        if (query == null) {
            return query_pairs;
        }
        String[] pairs = query.split("&");
        for (String pair : pairs) {
            int idx = pair.indexOf("=");
            if (idx < 0) {
                continue;
            }
            query_pairs.put(URLDecoder.decode(pair.substring(0, idx), "UTF-8"), URLDecoder.decode(pair.substring(idx + 1), "UTF-8"));
        }
        return query_pairs;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout is set by id here, so the views exist only from this point, and initViews
        // must come after it.
        setContentView(R.layout.dialog_save_poster);
        Window dialogWindow = getWindow();
        WindowManager.LayoutParams layoutParams = dialogWindow.getAttributes();
        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        layoutParams.gravity = Gravity.CENTER;
        dialogWindow.setAttributes(layoutParams);
        setCanceledOnTouchOutside(true);
        initViews();
        showQrCode();
    }
}
