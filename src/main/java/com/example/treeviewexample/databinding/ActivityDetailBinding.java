/*
 * Binds the activity_detail layout. inflate creates the views, bind collects 23 widgets from under
 * the root and passes them to the private constructor, and getRoot() returns the
 * LinearLayoutCompat for display. Most fields are TextViews; lvInlaw is a ListView, and
 * linearLayoutMiddle and tableTitle are LinearLayouts. The first id not found stops binding with a
 * NullPointerException naming that id, so any returned binding has all fields filled.
 */
package com.example.treeviewexample.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.treeviewexample.R;

public final class ActivityDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final TextView lblHd;

  /**
   * A container view. Views nested inside it are still found by the lookups below, because each
   * search goes through whole subtrees.
   */
  @NonNull
  public final LinearLayout linearLayoutMiddle;

  /**
   * Only the ListView itself is bound; its rows come from whatever adapter the caller sets, not
   * from this class.
   */
  @NonNull
  public final ListView lvInlaw;

  /**
   * Like linearLayoutMiddle, a LinearLayout, so callers can add or remove children through it.
   */
  @NonNull
  public final LinearLayout tableTitle;

  @NonNull
  public final TextView textView12;

  @NonNull
  public final TextView textView14;

  @NonNull
  public final TextView textView16;

  @NonNull
  public final TextView textView200;

  @NonNull
  public final TextView textView201;

  @NonNull
  public final TextView textView202;

  @NonNull
  public final TextView textView5;

  @NonNull
  public final TextView txtAddress;

  @NonNull
  public final TextView txtBanshabali;

  @NonNull
  public final TextView txtContactNo;

  @NonNull
  public final TextView txtEducation;

  @NonNull
  public final TextView txtEmail;

  @NonNull
  public final TextView txtHusbanwifename;

  @NonNull
  public final TextView txtInlawAddress;

  @NonNull
  public final TextView txtInlawname;

  @NonNull
  public final TextView txtName;

  @NonNull
  public final TextView txtOccupation;

  @NonNull
  public final TextView txtPusta;

  @NonNull
  public final TextView txtSex;

  /**
   * Private, so the only way to get an instance is through bind, which has already rejected any
   * missing view.
   */
  private ActivityDetailBinding(@NonNull LinearLayoutCompat rootView, @NonNull TextView lblHd,
      @NonNull LinearLayout linearLayoutMiddle, @NonNull ListView lvInlaw,
      @NonNull LinearLayout tableTitle, @NonNull TextView textView12, @NonNull TextView textView14,
      @NonNull TextView textView16, @NonNull TextView textView200, @NonNull TextView textView201,
      @NonNull TextView textView202, @NonNull TextView textView5, @NonNull TextView txtAddress,
      @NonNull TextView txtBanshabali, @NonNull TextView txtContactNo,
      @NonNull TextView txtEducation, @NonNull TextView txtEmail,
      @NonNull TextView txtHusbanwifename, @NonNull TextView txtInlawAddress,
      @NonNull TextView txtInlawname, @NonNull TextView txtName, @NonNull TextView txtOccupation,
      @NonNull TextView txtPusta, @NonNull TextView txtSex) {
    this.rootView = rootView;
    this.lblHd = lblHd;
    this.linearLayoutMiddle = linearLayoutMiddle;
    this.lvInlaw = lvInlaw;
    this.tableTitle = tableTitle;
    this.textView12 = textView12;
    this.textView14 = textView14;
    this.textView16 = textView16;
    this.textView200 = textView200;
    this.textView201 = textView201;
    this.textView202 = textView202;
    this.textView5 = textView5;
    this.txtAddress = txtAddress;
    this.txtBanshabali = txtBanshabali;
    this.txtContactNo = txtContactNo;
    this.txtEducation = txtEducation;
    this.txtEmail = txtEmail;
    this.txtHusbanwifename = txtHusbanwifename;
    this.txtInlawAddress = txtInlawAddress;
    this.txtInlawname = txtInlawname;
    this.txtName = txtName;
    this.txtOccupation = txtOccupation;
    this.txtPusta = txtPusta;
    this.txtSex = txtSex;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflating with no parent leaves the root's layout_ attributes without a container to resolve
    // against.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the call returns the layout root that bind expects, not the
    // parent.
    View root = inflater.inflate(R.layout.activity_detail, parent, false);
    if (attachToParent) {
      // Attaching by hand needs a non-null parent; a null one with attachToParent true throws
      // here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDetailBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its id.
    int id;
    // findChildViewById returns null for a root that is not a ViewGroup. Otherwise it searches
    // each direct child's subtree in turn and skips the root itself, so a non-group root is
    // reported as missing lblHd.
    missingId: {
      id = R.id.lblHd;
      TextView lblHd = ViewBindings.findChildViewById(rootView, id);
      if (lblHd == null) {
        break missingId;
      }

      id = R.id.linearLayoutMiddle;
      LinearLayout linearLayoutMiddle = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutMiddle == null) {
        break missingId;
      }

      // The ListView type is inferred from the variable; if the id belongs to another kind of
      // view, this line throws ClassCastException rather than breaking out.
      id = R.id.lvInlaw;
      ListView lvInlaw = ViewBindings.findChildViewById(rootView, id);
      if (lvInlaw == null) {
        break missingId;
      }

      // Example: with both tableTitle and txtSex absent, checking stops at tableTitle and only
      // that id is named.
      id = R.id.tableTitle;
      LinearLayout tableTitle = ViewBindings.findChildViewById(rootView, id);
      if (tableTitle == null) {
        break missingId;
      }

      id = R.id.textView12;
      TextView textView12 = ViewBindings.findChildViewById(rootView, id);
      if (textView12 == null) {
        break missingId;
      }

      id = R.id.textView14;
      TextView textView14 = ViewBindings.findChildViewById(rootView, id);
      if (textView14 == null) {
        break missingId;
      }

      id = R.id.textView16;
      TextView textView16 = ViewBindings.findChildViewById(rootView, id);
      if (textView16 == null) {
        break missingId;
      }

      id = R.id.textView200;
      TextView textView200 = ViewBindings.findChildViewById(rootView, id);
      if (textView200 == null) {
        break missingId;
      }

      id = R.id.textView201;
      TextView textView201 = ViewBindings.findChildViewById(rootView, id);
      if (textView201 == null) {
        break missingId;
      }

      id = R.id.textView202;
      TextView textView202 = ViewBindings.findChildViewById(rootView, id);
      if (textView202 == null) {
        break missingId;
      }

      id = R.id.textView5;
      TextView textView5 = ViewBindings.findChildViewById(rootView, id);
      if (textView5 == null) {
        break missingId;
      }

      id = R.id.txtAddress;
      TextView txtAddress = ViewBindings.findChildViewById(rootView, id);
      if (txtAddress == null) {
        break missingId;
      }

      id = R.id.txtBanshabali;
      TextView txtBanshabali = ViewBindings.findChildViewById(rootView, id);
      if (txtBanshabali == null) {
        break missingId;
      }

      id = R.id.txtContactNo;
      TextView txtContactNo = ViewBindings.findChildViewById(rootView, id);
      if (txtContactNo == null) {
        break missingId;
      }

      id = R.id.txtEducation;
      TextView txtEducation = ViewBindings.findChildViewById(rootView, id);
      if (txtEducation == null) {
        break missingId;
      }

      id = R.id.txtEmail;
      TextView txtEmail = ViewBindings.findChildViewById(rootView, id);
      if (txtEmail == null) {
        break missingId;
      }

      id = R.id.txtHusbanwifename;
      TextView txtHusbanwifename = ViewBindings.findChildViewById(rootView, id);
      if (txtHusbanwifename == null) {
        break missingId;
      }

      id = R.id.txtInlawAddress;
      TextView txtInlawAddress = ViewBindings.findChildViewById(rootView, id);
      if (txtInlawAddress == null) {
        break missingId;
      }

      id = R.id.txtInlawname;
      TextView txtInlawname = ViewBindings.findChildViewById(rootView, id);
      if (txtInlawname == null) {
        break missingId;
      }

      id = R.id.txtName;
      TextView txtName = ViewBindings.findChildViewById(rootView, id);
      if (txtName == null) {
        break missingId;
      }

      id = R.id.txtOccupation;
      TextView txtOccupation = ViewBindings.findChildViewById(rootView, id);
      if (txtOccupation == null) {
        break missingId;
      }

      id = R.id.txtPusta;
      TextView txtPusta = ViewBindings.findChildViewById(rootView, id);
      if (txtPusta == null) {
        break missingId;
      }

      id = R.id.txtSex;
      TextView txtSex = ViewBindings.findChildViewById(rootView, id);
      if (txtSex == null) {
        break missingId;
      }

      // Runs only when all 23 lookups succeed; the root must also be a LinearLayoutCompat or this
      // cast throws.
      return new ActivityDetailBinding((LinearLayoutCompat) rootView, lblHd, linearLayoutMiddle,
          lvInlaw, tableTitle, textView12, textView14, textView16, textView200, textView201,
          textView202, textView5, txtAddress, txtBanshabali, txtContactNo, txtEducation, txtEmail,
          txtHusbanwifename, txtInlawAddress, txtInlawname, txtName, txtOccupation, txtPusta,
          txtSex);
    }
    // The numeric id is turned into its package:type/entry resource name for the message; an id
    // unknown to these resources makes getResourceName throw instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
