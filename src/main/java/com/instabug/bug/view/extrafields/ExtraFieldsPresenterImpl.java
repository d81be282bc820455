/*
 * Supplies and saves the extra fields of the current bug held by BugManager. getFields returns the
 * list already on the bug, or builds one from ExtendedBugReport or BugSettings depending on the
 * extended report state and stores it on the bug, so validate and the fragment share that list.
 * validate clears every row's error and then flags the first required field whose value is null or
 * blank. saveFields folds the field values into the bug description, as a JSON array when an
 * extended state is enabled and as text otherwise, and then clears the values of the fields
 * configured in BugSettings.
 */
package com.instabug.bug.view.extrafields;

import androidx.fragment.app.Fragment;

import com.instabug.bug.BugManager;
import com.instabug.bug.extendedbugreport.ExtendedBugReport;
import com.instabug.bug.model.ExtraField;
import com.instabug.bug.settings.BugSettings;
import com.instabug.library.core.ui.BasePresenter;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class ExtraFieldsPresenterImpl extends BasePresenter<ExtraFieldsView> implements ExtraFieldsPresenter {

    ExtraFieldsPresenterImpl(ExtraFieldsView view) {
        super(view);
    }

    /**
     * For example, description "App froze" and one field with id "f1", name "Steps" and a null
     * value give an array of two objects: the description with value "App froze", then f1 with
     * value "".
     */
    private void saveAsJson(List<ExtraField> fields) {
        String description = BugManager.getInstance().getBug().getDescription();
        JSONArray jsonArray = new JSONArray();
        try {
            JSONObject descriptionObject = new JSONObject();
            descriptionObject.put("id", "description");
            descriptionObject.put("name", "Description");
            descriptionObject.put("value", description==null? "" : description);
            jsonArray.put(descriptionObject);
            for (ExtraField field : fields) {
                JSONObject object = new JSONObject();
                object.put("id", field.getId());
                object.put("name", field.getName());
                object.put("value", field.getValue() != null ? field.getValue() : "");
                jsonArray.put(object);
            }
        } catch (JSONException e) {
            // On a JSONException the entries added so far are still written as the description.
            e.printStackTrace();
        }
        // The JSON text replaces the original description, which survives only as the first array
        // entry.
        BugManager.getInstance().getBug().setDescription(jsonArray.toString());
        clearValues();
    }

    private void saveAsText(List<ExtraField> fields) {
        // get description
        String description = BugManager.getInstance().getBug().getDescription();
        StringBuilder builder = new StringBuilder();
        if(description != null){
            builder.append(description);
        }

        // add all fields
        for (ExtraField field : fields) {
            // A newline is added only when text already precedes, so there is never a leading
            // newline.
            if(builder.length() > 0)
                builder.append("\n");
            builder.append(field.getHint());
            builder.append(":");
            builder.append("\n");
            builder.append(field.getValue() != null ? field.getValue() : "");
        }
        BugManager.getInstance().getBug().setDescription(builder.toString());
        clearValues();
    }

    private void clearValues() {
        // Set a null value for all the configured fields
        List<ExtraField> fieldsCopy = BugSettings.getInstance().getExtraFields();
        for (ExtraField field : fieldsCopy) {
            field.setValue(null);
        }
    }

    public List<ExtraField> getFields() {
        // A list already on the bug is returned as is, which keeps values typed earlier.
        List<ExtraField> fields = BugManager.getInstance().getBug().getExtraFields();
        if (fields != null) {
            return fields;
        }

        ExtendedBugReport.State state = BugSettings.getInstance().getExtendedBugReportState();
        switch (state) {
            case ENABLED_WITH_OPTIONAL_FIELDS:
            case ENABLED_WITH_REQUIRED_FIELDS: {
                ExtraFieldsView view = this.view.get();
                // If the view is gone, fields stays null, and null is stored on the bug and
                // returned.
                if (view != null) {
                    fields = ExtendedBugReport.getFields(((Fragment) view.getViewContext()).getContext(), state);
                }
                break;
            }
            case DISABLED:
            default:
                fields = BugSettings.getInstance().getExtraFields();
        }

        // Storing the list on the bug makes later getFields and validate calls use this same list.
        BugManager.getInstance().getBug().setExtraFields(fields);
        return fields;
    }

    private void clearAllErrors(List<ExtraField> fields) {
        ExtraFieldsView extraFieldsView = this.view.get();
        if (extraFieldsView != null) {
            // Indices match the row ids that populateFields assigns, so each clearError reaches
            // one row.
            for (int i = 0; i < fields.size(); i++) {
                extraFieldsView.clearError(i);
            }
        }
    }

    public void saveFields(List<ExtraField> fields) {
        ExtendedBugReport.State extendedBugReportState = BugSettings.getInstance().getExtendedBugReportState();
        if (extendedBugReportState == ExtendedBugReport.State.ENABLED_WITH_OPTIONAL_FIELDS || extendedBugReportState == ExtendedBugReport.State.ENABLED_WITH_REQUIRED_FIELDS) {
            saveAsJson(fields);
        } else {
            saveAsText(fields);
        }

    }

    public boolean validate() {
        // Reads the bug's list, the one getFields stored and the fragment's watchers edit.
        List<ExtraField> fields = BugManager.getInstance().getBug().getExtraFields();
        clearAllErrors(fields);

        ExtraFieldsView extraFieldsView = this.view.get();
        // With no view attached, no field is checked and validation passes.
        if (extraFieldsView != null) {
            for (int i = 0; i < fields.size(); i++) {
                ExtraField field = fields.get(i);
                if (!field.isRequired()) {
                    continue;
                }
                // Only the first failing required field is flagged: if fields 1 and 3 are both
                // blank, only row 1 shows an error.
                if (field.getValue() == null) {
                    extraFieldsView.showError(i);
                    return false;
                } else if (field.getValue().trim().isEmpty()) {
                    extraFieldsView.showError(i);
                    return false;
                }
            }
        }
        return true;
    }


}
