/*
 * Lists string messages with a delete button per row. The constructor appends sample entries to
 * the list it is given and keeps that same list, so the caller's list grows too; the delete
 * listener removes from it and notifies the removal, and getItemCount reads its size.
 */
package cn.dradetec.driver.ui.order.adapter;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import cn.dradetec.driver.R;

import java.util.List;

public class MessageAdapter extends RecyclerView.Adapter<MessageAdapter.VH> {
    private List<String> mlist ;


    public MessageAdapter(List<String> list) {
        // Five entries are added, "消息0" to "消息4", so an empty list passed in gives five rows.
        for (int i = 0 ; i<5; i++) {
            list.add("消息" + i);
        }
        this.mlist = list;
    }

    @NonNull
    @Override
    public VH onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {

        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.fragment_message_img,viewGroup,false);

        return new VH(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final VH vh, final int i) {
        //点击删除
        if(!vh.mDeleteTv.hasOnClickListeners()) {
            vh.mDeleteTv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // NO_POSITION means the row is no longer in the adapter, so the click is
                    // ignored.
                    if (vh.getAdapterPosition() == RecyclerView.NO_POSITION) return;
                    mlist.remove(vh.getAdapterPosition());
                    MessageAdapter.this.notifyItemRemoved(vh.getAdapterPosition());
                }
            });
        }

        vh.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

            }
        });
    }


    @Override
    public int getItemCount() {
        return mlist.size();
    }
    public class VH extends RecyclerView.ViewHolder{
        ImageView mDeleteTv;

        public VH(@NonNull View itemView) {
            super(itemView);
            mDeleteTv = (ImageView) itemView.findViewById(R.id.tv_delete);
        }
    }
}
