// Stand-in for an image loader under a short name: hands on to Picasso.
package com.b.a;

import android.content.Context;
import android.widget.ImageView;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

public class t {

    private final Picasso picasso;
    private RequestCreator request;

    private t(Picasso picasso) {
        this.picasso = picasso;
    }

    public static t a(Context context) {
        return new t(Picasso.with(context));
    }

    public t a(String url) {
        request = picasso.load(url);
        return this;
    }

    public t a(int placeholderRes) {
        request.placeholder(placeholderRes);
        return this;
    }

    public void a(ImageView imageView) {
        request.into(imageView);
    }
}
