/*
 * Reads a NewsBean from the launching intent once, in onCreate, and fills a fixed layout with it.
 * The back label finishes the activity. The title and content text are set directly. The image and
 * web views are each hidden when their URL is null or empty.
 */
package sddz.appointmentreg.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;

import sddz.appointmentreg.R;
import sddz.appointmentreg.base.BaseActivity;
import sddz.appointmentreg.mode.NewsBean;

/**
 * Shows one news item or health tip passed as "data": title, image, text and, when it has one,
 * the linked page.
 */
public class NewsDetailActivity extends BaseActivity {

    /**
     * Looked up once in onCreate and never reassigned.
     */
    private TextView newsDetailBack;
    private TextView newsDetailTitle;
    private ImageView newsDetailImage;
    private TextView newsDetailContent;
    private WebView newsDetailWeb;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_news_detail);
        newsDetailBack = (TextView) findViewById(R.id.news_detail_back);
        newsDetailTitle = (TextView) findViewById(R.id.news_detail_title);
        newsDetailImage = (ImageView) findViewById(R.id.news_detail_image);
        newsDetailContent = (TextView) findViewById(R.id.news_detail_content);
        newsDetailWeb = (WebView) findViewById(R.id.news_detail_web);

        // Wired before the data check, so back still works when no bean arrives.
        newsDetailBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // Returns null when the extra is absent. If the extra holds another Serializable type, the
        // cast throws ClassCastException.
        NewsBean news = (NewsBean) getIntent().getSerializableExtra("data");
        // With no bean, the message is shown and the screen stays open. The image and web views
        // are left visible and empty.
        if (news == null) {
            show("暂无数据");
            return;
        }
        newsDetailTitle.setText(news.getTitle());
        newsDetailContent.setText(news.getContent());
        // TextUtils.isEmpty is true for both null and a zero-length string, so either case hides
        // the image instead of loading it.
        if (!TextUtils.isEmpty(news.getImgUrl())) {
            // Glide shows icon_load until the image arrives. with(this) ties the request to this
            // activity's lifecycle.
            Glide.with(this).load(news.getImgUrl()).placeholder(R.mipmap.icon_load).into(newsDetailImage);
        } else {
            newsDetailImage.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(news.getWebUrl())) {
            // Links open inside this page rather than in an outside browser.
            newsDetailWeb.setWebViewClient(new WebViewClient());
            newsDetailWeb.loadUrl(news.getWebUrl());
        } else {
            // With no web URL, the web view is removed from the layout so it takes no space.
            newsDetailWeb.setVisibility(View.GONE);
        }
    }
}
