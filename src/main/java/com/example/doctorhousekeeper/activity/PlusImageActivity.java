/*
 * Shows a list of image paths from the launching intent in a swipeable pager, with a
 * "current/total" counter in the title bar. It can delete the image on screen when the caller
 * allows it. Page changes from the pager update mPosition, and deletePic and setPosition read that
 * index. Every exit path (back key, back icon, back row, or deleting the last image) goes through
 * back(), which returns the current list to the caller.
 */
package com.example.doctorhousekeeper.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.doctorhousekeeper.R;
import com.example.doctorhousekeeper.adapter.ViewPagerAdapter;
import com.example.doctorhousekeeper.base.BaseActivity;

import java.util.ArrayList;

public class PlusImageActivity extends BaseActivity implements ViewPager.OnPageChangeListener {
    @BindView(R.id.title_left_img)
    ImageView titleLeftImg;
    @BindView(R.id.title_right_img)
    ImageView titleRightImg;
    @BindView(R.id.title_right_text)
    TextView titleRightText;
    @BindView(R.id.viewPager)
    ViewPager viewPager;
    @BindView(R.id.activity_image)
    LinearLayout activityImage;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.rl_left)
    RelativeLayout rlLeft;
    @BindView(R.id.rv_title)
    RelativeLayout rvTitle;


    /**
     * List read from the "img_list" extra. deletePic shrinks it in place, and back() sends it back
     * as the result.
     */
    private ArrayList<String> imgList;
    private ViewPagerAdapter mAdapter;
    /**
     * Index of the page on screen. It starts from the "position" extra and is then kept in step by
     * onPageSelected.
     */
    private int mPosition;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public void initView() {
        setStatusBar();

        imgList = (ArrayList<String>) getIntent().getStringArrayListExtra("img_list");//从intent中获取数据
        mPosition = getIntent().getIntExtra("position", 0);  //获取当前位置
        // The delete icon is shown only when the caller passes isShowDelete=true. Otherwise only
        // the back arrow is visible.
        if (getIntent().getBooleanExtra("isShowDelete", false)) {
            titleLeftImg.setImageResource(R.mipmap.ai_white_back);
            titleRightImg.setImageResource(R.mipmap.shanchu);
            titleRightImg.setVisibility(View.VISIBLE);
            titleLeftImg.setVisibility(View.VISIBLE);
        } else {
            titleLeftImg.setVisibility(View.VISIBLE);
            titleLeftImg.setImageResource(R.mipmap.ai_white_back);
            titleRightImg.setVisibility(View.GONE);
        }

        //给viewPager添加页面切换监听事件
        viewPager.addOnPageChangeListener(this);
        mAdapter = new ViewPagerAdapter(PlusImageActivity.this, imgList);
        viewPager.setAdapter(mAdapter);
        // The counter is 1-based. For example, position 0 in a list of 3 reads "1/3".
        title.setText((mPosition + 1) + "/" + imgList.size());
        viewPager.setCurrentItem(mPosition);
    }

    /**
     * 刷新当前位置显示，没有图片时返回
     */
    private void setPosition() {
        // Once the last image is deleted the screen closes, so the caller gets an empty list back
        // instead of an empty pager.
        if (imgList.size() == 0) {
            back();
        } else {
            title.setText((mPosition + 1) + "/" + imgList.size());
            viewPager.setCurrentItem(mPosition);
            // The adapter holds the same list that was just shortened, so it must be told to
            // redraw.
            mAdapter.notifyDataSetChanged();
        }
    }

    private void back() {
        Intent intent = getIntent();
        intent.putStringArrayListExtra("img_list", imgList);
        // Result code 11 is sent on the launching intent itself, with "img_list" overwritten by
        // the current list.
        setResult(11, intent);
        finish();
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        mPosition = position;
        title.setText((mPosition + 1) + "/" + imgList.size());
    }


    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is routed through back() so the result is always set. Returning true stops the
        // default finish without a result.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            back();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public int setContentViewID() {
        return R.layout.activity_plus_image;
    }

    @Override
    public void initData() {

    }

    @OnClick({R.id.title_left_img, R.id.rl_left, R.id.title_right_img})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // There is no break here, so a tap on the left icon falls through to the rl_left case
            // and also calls back().
            case R.id.title_left_img:
                //返回
            case R.id.rl_left:
                back();
                break;
            case R.id.title_right_img:
                //删除图片
                deletePic();
                break;
        }
    }

    /**
     * 删除图片
     */
    private void deletePic() {
        // Removes the entry at the index on screen, then setPosition refreshes the title and pager
        // or closes the screen.
        imgList.remove(mPosition);
        setPosition();
    }
}
