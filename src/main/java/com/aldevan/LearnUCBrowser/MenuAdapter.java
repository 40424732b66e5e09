/*
 * Feeds the article list to a RecyclerView: each row is inflated from menu_item, its two text
 * views are looked up once in ArticleHolder, and binding fills them from the item at that position
 * and attaches a fresh ArticleClickListener.
 */
package com.aldevan.LearnUCBrowser;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;

public class MenuAdapter extends RecyclerView.Adapter<MenuAdapter.ArticleHolder> {

  final ArrayList<ArticleItem> items;
  final MainActivity activity;
  final AppConfig config;

  MenuAdapter(ArrayList<ArticleItem> items, MainActivity activity, AppConfig config) {
    this.items = items;
    this.activity = activity;
    this.config = config;
  }

  @Override
  public ArticleHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    // attachToRoot is false because RecyclerView adds the row to its parent itself.
    return new ArticleHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.menu_item, parent, false));
  }

  @Override
  public void onBindViewHolder(ArticleHolder holder, int position) {
    ArticleItem item = items.get(position);
    holder.title.setText(item.getTitle());
    holder.subtitle.setText(item.getSubtitle());
    // Rows are recycled, so the listener is replaced on every bind to point at the item now shown
    // there.
    holder.itemView.setOnClickListener(new ArticleClickListener(activity, item, config));
  }

  @Override
  public int getItemCount() {
    return items.size();
  }

  static class ArticleHolder extends RecyclerView.ViewHolder {
    final TextView title;
    final TextView subtitle;

    ArticleHolder(View view) {
      super(view);
      title = (TextView) view.findViewById(R.id.title);
      subtitle = (TextView) view.findViewById(R.id.subtitle);
    }
  }
}
