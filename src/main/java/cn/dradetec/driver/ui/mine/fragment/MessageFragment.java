/*
 * Shows a message list from fragment_message: initEventAndData gives a RecyclerView an empty
 * string list, a MessageAdapter and a linear layout. It also adds 2 px of space above and below
 * each row, and it sets a white status bar with dark text.
 */
package cn.dradetec.driver.ui.mine.fragment;

import android.graphics.Rect;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import cn.dradetec.driver.R;
import cn.dradetec.driver.base.SimpleFragment;
import cn.dradetec.driver.ui.order.adapter.MessageAdapter;

import java.util.ArrayList;
import java.util.List;

public class MessageFragment extends SimpleFragment {


    @BindView(R.id.message_rv)
    RecyclerView messagerv;
    /**
     * Starts empty and belongs to the adapter, which draws from it.
     */
    private  List<String> list;
    private  MessageAdapter madapter;

    public static MessageFragment newInstance() {

        return new MessageFragment();
    }

    @Override
    protected void initEventAndData() {
        list = new ArrayList<>();
        madapter = new MessageAdapter(list);
        messagerv.setLayoutManager(new LinearLayoutManager(mContext));
        messagerv.setAdapter(madapter);
        // Each row gets 2 px at its top and 2 px at its bottom, so neighbouring rows end up 4 px
        // apart.
        messagerv.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                outRect.top = 2;
                outRect.bottom = 2;
            }
        });

    }

    /**
     * Called through the click listener that MessageFragment_ViewBinding sets on the RecyclerView
     * itself.
     */
    @OnClick(R.id.message_rv)
    public void onclick(View view) {
        switch (view.getId()){
            case R.id.message_rv:


                break;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_message;
    }

    @Override
    protected String getStatusBarColor() {
        return "#FFFFFF";
    }

    @Override
    protected boolean isBelowStatusBar() {
        return true;
    }

    @Override
    protected boolean isStatusBarDarkFont() {
        return true;
    }
}
