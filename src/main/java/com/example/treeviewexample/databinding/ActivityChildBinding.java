/*
 * Binds the activity_child layout. inflate builds the tree, and bind looks up 28 widgets under its
 * root and stores them with the root in final fields. getRoot() returns the LinearLayoutCompat to
 * show. The widgets are three buttons, four EditTexts, three spinners, two switches, two radio
 * buttons and fourteen TextViews. Lookups run in field order, and the first id not found aborts
 * binding with a NullPointerException naming it, so a returned binding always has every field set.
 */
package com.example.treeviewexample.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.Spinner;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.treeviewexample.R;

public final class ActivityChildBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnSave;

  @NonNull
  public final Button btnSearchMother;

  @NonNull
  public final EditText edtChildrenName;

  @NonNull
  public final TextView lblBanshName;

  /**
   * An EditText, like lblVdcmpcId and lblVillageId, despite the lbl prefix. Code can read and set
   * editable text through these three, while lblBanshName and lblFatherName are plain TextViews.
   */
  @NonNull
  public final EditText lblDistrictId;

  @NonNull
  public final TextView lblFatherName;

  @NonNull
  public final EditText lblVdcmpcId;

  @NonNull
  public final EditText lblVillageId;

  /**
   * radioButton and radioMale are looked up separately; this class puts no grouping or relation
   * between them.
   */
  @NonNull
  public final RadioButton radioButton;

  @NonNull
  public final RadioButton radioMale;

  @NonNull
  public final Spinner spinrDistrict;

  @NonNull
  public final Spinner spinrVdcmpc;

  @NonNull
  public final Spinner spinrVillage;

  /**
   * Typed as the framework Switch, so the layout element must be that class or a subclass for the
   * lookup's cast to succeed.
   */
  @NonNull
  public final Switch switchAlive;

  @NonNull
  public final Switch switchSunakar;

  /**
   * Nine numbered TextViews follow, named after their layout ids; binding requires each of them
   * whether or not callers ever use it.
   */
  @NonNull
  public final TextView textView11;

  @NonNull
  public final TextView textView18;

  @NonNull
  public final TextView textView19;

  @NonNull
  public final TextView textView22;

  @NonNull
  public final TextView textView23;

  @NonNull
  public final TextView textView24;

  @NonNull
  public final TextView textView26;

  @NonNull
  public final TextView textView27;

  @NonNull
  public final TextView textView41;

  @NonNull
  public final TextView txtMotherId;

  @NonNull
  public final TextView txtMotherName;

  @NonNull
  public final TextView txtParentId;

  private ActivityChildBinding(@NonNull LinearLayoutCompat rootView, @NonNull Button btnCancel,
      @NonNull Button btnSave, @NonNull Button btnSearchMother, @NonNull EditText edtChildrenName,
      @NonNull TextView lblBanshName, @NonNull EditText lblDistrictId,
      @NonNull TextView lblFatherName, @NonNull EditText lblVdcmpcId,
      @NonNull EditText lblVillageId, @NonNull RadioButton radioButton,
      @NonNull RadioButton radioMale, @NonNull Spinner spinrDistrict,
      @NonNull Spinner spinrVdcmpc, @NonNull Spinner spinrVillage, @NonNull Switch switchAlive,
      @NonNull Switch switchSunakar, @NonNull TextView textView11, @NonNull TextView textView18,
      @NonNull TextView textView19, @NonNull TextView textView22, @NonNull TextView textView23,
      @NonNull TextView textView24, @NonNull TextView textView26, @NonNull TextView textView27,
      @NonNull TextView textView41, @NonNull TextView txtMotherId, @NonNull TextView txtMotherName,
      @NonNull TextView txtParentId) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnSave = btnSave;
    this.btnSearchMother = btnSearchMother;
    this.edtChildrenName = edtChildrenName;
    this.lblBanshName = lblBanshName;
    this.lblDistrictId = lblDistrictId;
    this.lblFatherName = lblFatherName;
    this.lblVdcmpcId = lblVdcmpcId;
    this.lblVillageId = lblVillageId;
    this.radioButton = radioButton;
    this.radioMale = radioMale;
    this.spinrDistrict = spinrDistrict;
    this.spinrVdcmpc = spinrVdcmpc;
    this.spinrVillage = spinrVillage;
    this.switchAlive = switchAlive;
    this.switchSunakar = switchSunakar;
    this.textView11 = textView11;
    this.textView18 = textView18;
    this.textView19 = textView19;
    this.textView22 = textView22;
    this.textView23 = textView23;
    this.textView24 = textView24;
    this.textView26 = textView26;
    this.textView27 = textView27;
    this.textView41 = textView41;
    this.txtMotherId = txtMotherId;
    this.txtMotherName = txtMotherName;
    this.txtParentId = txtParentId;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChildBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes have no container to be resolved against.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the root's layout_ attributes be read against
    // that parent while still returning the root itself for bind.
    View root = inflater.inflate(R.layout.activity_child, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws here, before bind runs.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChildBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its id.
    int id;
    // ViewBindings.findChildViewById returns null when rootView is not a ViewGroup. Otherwise it
    // searches each direct child's subtree in order, never the root itself, so a root that is not
    // a group fails at btnCancel, the first id.
    missingId: {
      id = R.id.btnCancel;
      // The result type is inferred from the variable. If this id belongs to a view of another
      // class, the assignment throws ClassCastException instead of taking the missing-id path.
      Button btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btnSave;
      Button btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        // Example: if both btnSave and txtParentId are absent, checking stops here, so the error
        // names only btnSave.
        break missingId;
      }

      id = R.id.btnSearchMother;
      Button btnSearchMother = ViewBindings.findChildViewById(rootView, id);
      if (btnSearchMother == null) {
        break missingId;
      }

      id = R.id.edtChildrenName;
      EditText edtChildrenName = ViewBindings.findChildViewById(rootView, id);
      if (edtChildrenName == null) {
        break missingId;
      }

      id = R.id.lblBanshName;
      TextView lblBanshName = ViewBindings.findChildViewById(rootView, id);
      if (lblBanshName == null) {
        break missingId;
      }

      id = R.id.lblDistrictId;
      EditText lblDistrictId = ViewBindings.findChildViewById(rootView, id);
      if (lblDistrictId == null) {
        break missingId;
      }

      id = R.id.lblFatherName;
      TextView lblFatherName = ViewBindings.findChildViewById(rootView, id);
      if (lblFatherName == null) {
        break missingId;
      }

      id = R.id.lblVdcmpcId;
      EditText lblVdcmpcId = ViewBindings.findChildViewById(rootView, id);
      if (lblVdcmpcId == null) {
        break missingId;
      }

      id = R.id.lblVillageId;
      EditText lblVillageId = ViewBindings.findChildViewById(rootView, id);
      if (lblVillageId == null) {
        break missingId;
      }

      id = R.id.radioButton;
      RadioButton radioButton = ViewBindings.findChildViewById(rootView, id);
      if (radioButton == null) {
        break missingId;
      }

      id = R.id.radioMale;
      RadioButton radioMale = ViewBindings.findChildViewById(rootView, id);
      if (radioMale == null) {
        break missingId;
      }

      id = R.id.spinrDistrict;
      Spinner spinrDistrict = ViewBindings.findChildViewById(rootView, id);
      if (spinrDistrict == null) {
        break missingId;
      }

      id = R.id.spinrVdcmpc;
      Spinner spinrVdcmpc = ViewBindings.findChildViewById(rootView, id);
      if (spinrVdcmpc == null) {
        break missingId;
      }

      id = R.id.spinrVillage;
      Spinner spinrVillage = ViewBindings.findChildViewById(rootView, id);
      if (spinrVillage == null) {
        break missingId;
      }

      id = R.id.switchAlive;
      Switch switchAlive = ViewBindings.findChildViewById(rootView, id);
      if (switchAlive == null) {
        break missingId;
      }

      id = R.id.switchSunakar;
      Switch switchSunakar = ViewBindings.findChildViewById(rootView, id);
      if (switchSunakar == null) {
        break missingId;
      }

      id = R.id.textView11;
      TextView textView11 = ViewBindings.findChildViewById(rootView, id);
      if (textView11 == null) {
        break missingId;
      }

      id = R.id.textView18;
      TextView textView18 = ViewBindings.findChildViewById(rootView, id);
      if (textView18 == null) {
        break missingId;
      }

      id = R.id.textView19;
      TextView textView19 = ViewBindings.findChildViewById(rootView, id);
      if (textView19 == null) {
        break missingId;
      }

      id = R.id.textView22;
      TextView textView22 = ViewBindings.findChildViewById(rootView, id);
      if (textView22 == null) {
        break missingId;
      }

      id = R.id.textView23;
      TextView textView23 = ViewBindings.findChildViewById(rootView, id);
      if (textView23 == null) {
        break missingId;
      }

      id = R.id.textView24;
      TextView textView24 = ViewBindings.findChildViewById(rootView, id);
      if (textView24 == null) {
        break missingId;
      }

      id = R.id.textView26;
      TextView textView26 = ViewBindings.findChildViewById(rootView, id);
      if (textView26 == null) {
        break missingId;
      }

      id = R.id.textView27;
      TextView textView27 = ViewBindings.findChildViewById(rootView, id);
      if (textView27 == null) {
        break missingId;
      }

      id = R.id.textView41;
      TextView textView41 = ViewBindings.findChildViewById(rootView, id);
      if (textView41 == null) {
        break missingId;
      }

      id = R.id.txtMotherId;
      TextView txtMotherId = ViewBindings.findChildViewById(rootView, id);
      if (txtMotherId == null) {
        break missingId;
      }

      id = R.id.txtMotherName;
      TextView txtMotherName = ViewBindings.findChildViewById(rootView, id);
      if (txtMotherName == null) {
        break missingId;
      }

      // Last check; any earlier failure never reaches it, so txtParentId is reported only when all
      // 27 views before it were found.
      id = R.id.txtParentId;
      TextView txtParentId = ViewBindings.findChildViewById(rootView, id);
      if (txtParentId == null) {
        break missingId;
      }

      // Reached only after all 28 lookups succeed; the inflated root must also be a
      // LinearLayoutCompat for this cast.
      return new ActivityChildBinding((LinearLayoutCompat) rootView, btnCancel, btnSave,
          btnSearchMother, edtChildrenName, lblBanshName, lblDistrictId, lblFatherName, lblVdcmpcId,
          lblVillageId, radioButton, radioMale, spinrDistrict, spinrVdcmpc, spinrVillage,
          switchAlive, switchSunakar, textView11, textView18, textView19, textView22, textView23,
          textView24, textView26, textView27, textView41, txtMotherId, txtMotherName, txtParentId);
    }
    // getResourceName turns the numeric id into its full package:type/entry name, ending in
    // id/btnSave for example. It throws Resources.NotFoundException if these resources do not know
    // the id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
