/*
 * Inflates adapter_messagedetail_618619 for a row, but getItemCount always returns 0, so
 * RecyclerView never asks it to create or bind a holder. The holder keeps no view references, and
 * onBindViewHolder sets nothing.
 */
package wu.fei.myditu.Model.Adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import wu.fei.myditu.R;

public class Adapter_MessageDetail_618619 extends RecyclerView.Adapter<Adapter_MessageDetail_618619.MyViewHolder> {
    private   Context context;
    public Adapter_MessageDetail_618619(Context context){
        this.context =  context;
    }

    @Override
    public Adapter_MessageDetail_618619.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view;
        view = LayoutInflater.from(context).inflate(R.layout.adapter_messagedetail_618619, parent, false);
        return new Adapter_MessageDetail_618619.MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(Adapter_MessageDetail_618619.MyViewHolder holder, int position) {

    }

    @Override
    public int getItemCount() {
        // With a zero count, the inflate in onCreateViewHolder is never reached through
        // RecyclerView.
        return 0;
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {

        public MyViewHolder(View view) {
            super(view);
        }

    }
}
