/*
 * Shows one article in a web view. init reads the ArticleModel passed in the starting intent and
 * calls loadArticle with its url. loadArticle fetches the page with jsoup on a background thread
 * and cuts it down to the article body. It then posts that HTML back to the UI thread, where the
 * loading indicator is dismissed and the web view renders it. A network failure instead dismisses
 * the indicator and shows a retry message.
 */
package tai.mengzhu.circle.activty;

import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import com.djipws.ldown.R;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import java.io.IOException;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

import tai.mengzhu.circle.ad.AdActivity;
import tai.mengzhu.circle.entity.ArticleModel;
import tai.mengzhu.circle.view.ProgressWebView;

public class DetailActivity extends AdActivity {
    @BindView(R.id.webView)
    public ProgressWebView webView;
    @BindView(R.id.topbar)
    public QMUITopBarLayout topBar;
    @BindView(R.id.bannerView)
    public ViewGroup bannerView;

    @Override
    public void init() {
        topBar.addLeftImageButton(R.mipmap.back_white_icon, R.id.topbar_right_btn)
                .setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                       finish();
                    }
                });

        // Expects the launching intent to carry a Serializable ArticleModel under the key "model".
        ArticleModel model= (ArticleModel) getIntent().getSerializableExtra("model");
        topBar.setTitle("详情");
        loadArticle(model.url);
    }

    public final void loadArticle(String url){
        showLoading("加载中...");
        // jsoup's get() blocks on the network, so the fetch runs off the main thread.
        new Thread(){
            @Override
            public void run() {
                super.run();

                try {
                    Document doc = Jsoup.connect(url).get();
                    // These elements stay attached to doc, so the image and link edits below still
                    // appear when their HTML is read afterward.
                    Elements elementsByClass = doc.getElementsByClass("single-content");

                    // Let images fit the web view and drop links from the article
                    for (Element img : doc.getElementsByTag("img")) {
                        img.removeAttr("style");
                        img.attr("width", "100%").attr("height", "auto");
                    }                    
                     for (Element img : doc.getElementsByTag("a")) {
                        img.removeAttr("href");
                     }

                    Elements reply = doc.getElementsByClass("reply-read");
                    if(reply!=null){
                        reply.remove();
                    }
                    // Read only after the edits and removals above, so the string holds the
                    // cleaned article body.
                    String html = elementsByClass.html();
                    // Views may only be touched on the main thread, and posting through topBar
                    // queues the runnable there.
                    topBar.post(new Runnable() {
                        @Override
                        public void run() {
                            dismissLoading();
                            webView.loadDataWithBaseURL(null, html, "text/html", "utf-8", null);
                        }
                    });
                } catch (IOException e) {
                    topBar.post(new Runnable() {
                        @Override
                        public void run() {
                            dismissLoading();
                            showMessage(topBar,"加载失败，请重试！");
                        }
                    });
                }

            }
        }.start();
    }

    @Override
    public int getLayoutId() {
        return R.layout.web_ui;
    }
}
