/*
 * Identifies one animation by a weakly held component and a string identifier, serving as the map
 * key in AnimationThread. bindComponent attaches the ComponentReference that lets the thread find
 * and remove this key after the component is collected.
 */
package com.daltevex.slider.plaf.synth;

import java.lang.ref.WeakReference;

import javax.swing.JComponent;

class ComponentKey {

    ComponentReference reference;
    private int hash;
    final AnimationThread owner;
    private final WeakReference component;
    private final String identifier;

    void bindComponent(JComponent component) {
        this.reference = new ComponentReference(this.owner, component, this);
    }

    @Override
    public boolean equals(Object obj) {
        // Keys are equal when they name the same component and identifier; owner and reference
        // are not compared.
        if (((ComponentKey) obj).hash == this.hash
                && ((ComponentKey) obj).component.get() == this.component.get()
                && ((ComponentKey) obj).identifier.equals(this.identifier)) {
            return true;
        }
        return false;
    }

    @Override
    public int hashCode() {
        return this.hash;
    }

    ComponentKey(AnimationThread owner, JComponent component, String identifier) {
        this.owner = owner;
        this.component = new WeakReference(component);
        this.identifier = identifier;
        // The hash is fixed at construction so the key stays findable in the map even after the
        // component itself is gone.
        this.hash = (component.hashCode() * 31 + identifier.hashCode());
    }
}
