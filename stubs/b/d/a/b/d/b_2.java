// Stand-in for Universal Image Loader's BaseImageDownloader (b.d.a.b.d.b_2); hands on to com.nostra13.universalimageloader 1.9.5.
package b.d.a.b.d;

import android.content.Context;

import com.nostra13.universalimageloader.core.download.BaseImageDownloader;

import java.io.IOException;
import java.io.InputStream;

public class b_2 extends BaseImageDownloader {
    public b_2(Context context) {
        super(context);
    }

    @Override
    protected InputStream getStreamFromNetwork(String imageUri, Object extra) throws IOException {
        return g(imageUri, extra);
    }

    // getStreamFromNetwork(uri, extra): the stream of an http(s) image
    protected InputStream g(String imageUri, Object extra) throws IOException {
        return super.getStreamFromNetwork(imageUri, extra);
    }
}
