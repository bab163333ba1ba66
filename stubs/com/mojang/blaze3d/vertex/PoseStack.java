package com.mojang.blaze3d.vertex;

import java.util.ArrayDeque;
import java.util.Deque;

/** Stand-in for the game's PoseStack: keeps only the depth, which the printed draw calls show. */
public class PoseStack {
    private final Deque<Float> depths = new ArrayDeque<>();
    private float z;

    public void m_85836_() {
        depths.push(z);
    }

    public void m_252880_(float x, float y, float z) {
        this.z += z;
    }

    public void m_85849_() {
        z = depths.pop();
    }

    /** Stand-in only: the current depth. */
    public float z() {
        return z;
    }
}
