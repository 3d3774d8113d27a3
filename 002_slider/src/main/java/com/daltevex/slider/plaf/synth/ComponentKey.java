package com.daltevex.slider.plaf.synth;

import javax.swing.JComponent;

class ComponentKey {

    ComponentReference reference;
    private int hash;
    final AnimationThread owner;

    void bindComponent(JComponent component) {
        this.reference = new ComponentReference(this.owner, component, this);
    }

    @Override
    public boolean equals(Object obj) {
        // Keys are equal whenever their combined hashes match; owner and reference are not
        // compared.
        if (((ComponentKey) obj).hash == this.hash) {
            return true;
        }
        return false;
    }

    @Override
    public int hashCode() {
        return this.hash;
    }

    ComponentKey(AnimationThread owner, JComponent key, String identifier) {
        this.owner = owner;
        // For example, a component hash of 7 and an identifier hash of 3 give 7*31+3 = 220.
        this.hash = (key.hashCode() * 31 + identifier.hashCode());
    }
}
