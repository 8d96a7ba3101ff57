/*
 * A pager page that shows a background image and, optionally, a button. onActivityCreated applies
 * the background by type: an Integer resource, a String path or a File is turned into an
 * InputStream, and every path ends in the InputStream overload, which decodes a bitmap and sets it
 * on the root view. setButton must be called before onActivityCreated; with text the button is
 * shown and gets the listener, without text the listener goes on the root layout. Any exception in
 * this setup is printed and stops the remaining steps.
 */
package com.symetor.framework.ui.component.viewpager;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.symetor.cloudauthentication.R;
import com.symetor.framework.app.CcbFragment;
import com.symetor.framework.ui.view.CcbOnClickListener;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;

public class ViewPagerContentFragment extends CcbFragment {
    /**
     * Public so ViewPagerFragment can read it; a value of any type other than Integer, String,
     * File or InputStream is ignored.
     */
    public Object background;
    /**
     * Button caption; null leaves the button as the layout defines it.
     */
    private CharSequence textBotton;
    private CcbOnClickListener ccbOnClickListener;

    /**
     * 供系统重建时使用，此时没有背景图片
     */
    public ViewPagerContentFragment() {
    }

    /**
     * 构造方法
     *
     * @param background 背景图片：
     *                   1.int型，代表图片资源地址 R.drawable.xxx； 2.String型，代表图片的文件路径；
     *                   3.File型，代表图片的文件；4.InputStream型，代表图片的输入流
     */
    public ViewPagerContentFragment(Object background) {
        this.background = background;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.view_pager_content_fragment, container, false);
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        try {
            if (background != null) {
                if (background instanceof Integer) {
                    setBackground(getView(), (Integer) background);
                } else if (background instanceof String) {
                    setBackground(getView(), (String) background);

                } else if (background instanceof File) {
                    setBackground(getView(), (File) background);

                } else if (background instanceof InputStream) {
                    setBackground(getView(), (InputStream) background);
                }

            }
            // A missing file path throws FileNotFoundException above, so the catch below skips
            // this button setup as well.
            Button btn_view_pager_content_fragment = (Button) getView()
                    .findViewById(R.id.btn_view_pager_content_fragment);
            if (textBotton != null) {
                btn_view_pager_content_fragment.setVisibility(View.VISIBLE);
                btn_view_pager_content_fragment.setText(textBotton);
            }
            // With a caption the listener goes on the button, otherwise on the whole root layout,
            // so a page without a button is clickable anywhere.
            if (ccbOnClickListener != null) {
                if (textBotton != null) {
                    btn_view_pager_content_fragment.setOnClickListener(ccbOnClickListener);
                } else {
                    getView().findViewById(R.id.view_pager_content_rl_root)
                            .setOnClickListener(ccbOnClickListener);
                }

            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 添加显示按钮的接口
     *
     * @param textBotton        按钮显示的文字
     * @param ccbOnClickListener 按钮的监听事件
     */
    public void setButton(CharSequence textBotton, CcbOnClickListener ccbOnClickListener) {
        // Only stored; it takes effect in onActivityCreated, so a call after that changes nothing
        // on screen.
        this.textBotton = textBotton;
        this.ccbOnClickListener = ccbOnClickListener;
    }


    protected void setBackground(View view, int backgroundResource) {
        // The resource is read as a raw stream and decoded like any other stream.
        InputStream is = getResources().openRawResource(backgroundResource);
        setBackground(view, is);
    }

    protected void setBackground(View view, String filePath) throws FileNotFoundException {
        File file = new File(filePath);
        setBackground(view, file);
    }

    protected void setBackground(View view, File file) throws FileNotFoundException {
        // FileInputStream throws FileNotFoundException when the file can't be opened, which
        // reaches onActivityCreated's catch.
        setBackground(view, new FileInputStream(file));
    }

    protected void setBackground(View view, InputStream inputStream) {
        BitmapFactory.Options opt = new BitmapFactory.Options();

        // RGB_565 stores 2 bytes per pixel with no alpha channel, half the size of ARGB_8888.
        opt.inPreferredConfig = Bitmap.Config.RGB_565;

        opt.inPurgeable = true;
        opt.inInputShareable = true;

        Bitmap bitmap = BitmapFactory.decodeStream(inputStream, null, opt);
        BitmapDrawable bd = new BitmapDrawable(this.getResources(), bitmap);

        view.setBackgroundDrawable(bd);
        try {
            // The stream is closed here, so an InputStream background can be decoded only once.
            inputStream.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }


}
