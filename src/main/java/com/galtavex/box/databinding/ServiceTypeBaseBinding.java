/*
 * Abstract base for the service type row's data binding. It exposes the contact text, type icon
 * and name text, and holds the bindable ServiceType that a subclass writes into them.
 */
package com.galtavex.box.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.galtavex.box.data.model.ServiceType;

public abstract class ServiceTypeBaseBinding extends ViewDataBinding {
    // fields
    public final TextView contactText;
    public final ImageView typeIcon;
    public final TextView nameText;

    // 绑定布局
    protected ServiceTypeBaseBinding(Object bindingComponent, View root
        , TextView contactText
        , ImageView typeIcon
        , TextView nameText
        ) {
        // No observable slots, so edits inside a ServiceType appear only after it is set again or
        // rebound.
        super(bindingComponent, root, 0);
        this.contactText = contactText;
        this.typeIcon = typeIcon;
        this.nameText = nameText;
    }

    // variables
    @Bindable
    protected ServiceType serviceType;

}
