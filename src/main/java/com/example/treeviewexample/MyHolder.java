package com.example.treeviewexample;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.unnamed.b.atv.model.TreeNode;

/**
 * Draws one tree node: an arrow icon and a label, indented by leftPadding pixels. The arrow turns
 * up while the node is expanded and down while it is collapsed.
 */
public class MyHolder extends TreeNode.BaseNodeViewHolder<MyHolder.IconTreeItem> {
    private final boolean showArrow;
    private final int layout;
    private final int leftPadding;
    /**
     * Set only in createNodeView, so toggle needs the node view to have been built first.
     */
    private ImageView arrowView;

    public MyHolder(Context context, boolean showArrow, int layout, int leftPadding) {
        super(context);
        this.showArrow = showArrow;
        // 0 stands for the header node's own layout
        this.layout = layout == 0 ? R.layout.parent : layout;
        this.leftPadding = leftPadding;
    }

    @Override
    public View createNodeView(TreeNode node, IconTreeItem value) {
        // Not attached here; the tree view adds it to its own parent.
        final View view = LayoutInflater.from(context).inflate(layout, null, false);
        TextView text = view.findViewById(R.id.text);
        text.setText(value.text);
        arrowView = view.findViewById(R.id.image);
        // The icon starts as value.icon. After the first toggle it is always one of the two arrow
        // drawables.
        arrowView.setImageResource(value.icon);
        arrowView.setVisibility(showArrow ? View.VISIBLE : View.GONE);
        // setPadding replaces all four sides, so any top, right or bottom padding on the layout
        // root becomes 0.
        view.setPadding(leftPadding, 0, 0, 0);
        return view;
    }

    @Override
    public void toggle(boolean active) {
        arrowView.setImageResource(active ? R.drawable.ic_arrow_drop_up : R.drawable.ic_arrow_drop_down);
    }

    public static class IconTreeItem {
        public int icon;
        public String text;

        public IconTreeItem(int icon, String text) {
            this.icon = icon;
            this.text = text;
        }
    }
}
