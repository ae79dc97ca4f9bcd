/*
 * A WebView client that serves files from the app's assets for registered URL prefixes. Once a
 * page finishes loading, it hands the svg string to the page's renderPDF JavaScript function.
 * shouldInterceptRequest walks the handlers in loader.X and answers from the first one whose
 * scheme, authority and path prefix match. Requests that match no handler return null, so the
 * WebView loads them normally.
 */
package app.pdf;

import android.content.res.AssetManager;
import android.net.Uri;
import android.util.Log;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.webkit.WebViewClientCompat;

import java.io.IOException;
import java.io.InputStream;
import java.util.zip.GZIPInputStream;

import k8.j_2;

import m9.a_2;
import m9.b_2;

import n9.d_2;

public final class AssetLoaderClient extends WebViewClientCompat {

  public final j_2 loader;
  public final String svg;
  public final WebView webView;

  public AssetLoaderClient(j_2 loader, String svg, WebView webView) {
    super();
    this.loader = loader;
    this.svg = svg;
    this.webView = webView;
  }

  @Override
  public final void onPageFinished(@NonNull WebView view, @NonNull String url) {
    super.onPageFinished(view, url);
    // Nothing is sent to the page when svg is null or empty.
    if (svg == null || svg.length() == 0) return;

    // Escape the value so it cannot leave the JavaScript template literal.
    String escaped = svg.replace("\\", "\\\\").replace("`", "\\`").replace("${", "\\${");
    String js = "renderPDF(`" + escaped + "`)";
    // The result callback is null, so the script's return value or any error goes unobserved.
    webView.evaluateJavascript(js, null);
  }

  @Nullable
  @Override
  public final WebResourceResponse shouldInterceptRequest(@NonNull WebView view, @NonNull WebResourceRequest request) {
    final Uri url = request.getUrl();
    for (final Object entry : loader.X) {
      final b_2 pathHandler = (b_2) entry;
      // A registered prefix matches on scheme, authority and path prefix.
      boolean isHttp = url.getScheme().equals("http");
      final String prefix = pathHandler.c;
      a_2 handler;
      // A handler rejects http when pathHandler.a is false; https passes this test, and other
      // schemes never match.
      if (isHttp && !pathHandler.a
          || !url.getScheme().equals("http") && !url.getScheme().equals("https")
          || !url.getAuthority().equals(pathHandler.b)
          || !url.getPath().startsWith(prefix)) {
        handler = null;
      } else {
        handler = pathHandler.d;
      }
      if (handler != null) {
        // replaceFirst takes the prefix as a regular expression; a prefix of /assets/ turns
        // /assets/doc.svg into doc.svg.
        final String path = url.getPath().replaceFirst(prefix, "");
        try {
          d_2 assetHelper = handler.a;
          // A leading slash is removed only when more text follows, so /a.svg becomes a.svg while
          // a lone / stays as it is.
          String assetsPath = path.length() > 1 && path.charAt(0) == '/' ? path.substring(1) : path;
          InputStream stream = assetHelper.a.getAssets().open(
              assetsPath, AssetManager.ACCESS_STREAMING);

            // For .svgz assets the stream is wrapped for gzip decompression, while the MIME type
            // still comes from d_2.c applied to the path.
            if (assetsPath.endsWith(".svgz") ) {
                stream = new GZIPInputStream(stream);
            }

            String mimeType = d_2.c(path);
          return new WebResourceResponse(mimeType, null, stream);
        } catch (IOException e) {
          Log.e("WebViewAssetLoader", "Error opening asset path: " + path, e);
          // When an asset cannot be opened, this returns an empty response instead of null, so the
          // WebView does not go on to load the URL itself.
          return new WebResourceResponse(null, null, null);
        }
      }
    }
    return null;
  }
}
