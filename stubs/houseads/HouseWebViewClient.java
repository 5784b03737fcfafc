// Stand-in for the house-ad library's web client: the progress dialog goes once the page has loaded or failed.
package houseads;

import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.renribex.adapter.housead.HouseAdWebActivity;

public class HouseWebViewClient extends WebViewClient {

    private final HouseAdWebActivity activity;

    public HouseWebViewClient(HouseAdWebActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        dismissProgress();
    }

    @Override
    public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
        dismissProgress();
    }

    private void dismissProgress() {
        if (this.activity.progressDialog != null) this.activity.progressDialog.dismiss();
    }
}
