package com.cz.RDTV.Activity;

import android.util.Log;

import java.util.List;

import y1.H0_2;
import y1.J0_2;
import y1.Z_2;
import y1.b0_2;
import y1.m0_2;
import y1.o0_2;
import y1.p0;
import y1.q0_2;
import y1.r0_2;

/**
 * Player listener that only logs errors; every other callback is left empty on purpose.
 */
public final class PlayerEventLogger implements q0_2 {
    @Override
    public void A(y1.n_2 error) {
        // A is null-checked, while H dereferences error directly and would throw on null.
        if (error != null) {
            Log.d("TAG", "onPlayerError: " + error.getMessage());
        }
    }

    @Override
    public void C(boolean z) {
    }

    @Override
    public void D(p0 value) {
    }

    @Override
    public void F(int i, int i2) {
    }

    @Override
    public void H(y1.n_2 error) {
        Log.d("TAG", "onPlayerError: " + error.getMessage());
    }

    @Override
    public void J(m0_2 value) {
    }

    @Override
    public void K(z2.w_2 value) {
    }

    @Override
    public void M(int i, boolean z) {
    }

    @Override
    public void N(Q1.c value) {
    }

    @Override
    public void O(boolean z) {
    }

    @Override
    public void b(int i) {
    }

    @Override
    public void c(int i, r0_2 oldPosition, r0_2 newPosition) {
    }

    @Override
    public void d(int i) {
    }

    @Override
    public void l() {
    }

    @Override
    public void n(boolean z) {
    }

    @Override
    public void o(l2.c value) {
    }

    @Override
    public void p(List list) {
    }

    @Override
    public void q(J0_2 value) {
    }

    @Override
    public void r(int i, boolean z) {
    }

    @Override
    public void s(int i, boolean z) {
    }

    @Override
    public void t(o0_2 value) {
    }

    @Override
    public void u(float f) {
    }

    @Override
    public void w(b0_2 value) {
    }

    @Override
    public void x(int i) {
    }

    @Override
    public void z(y1.m_2 value) {
    }

    @Override
    public void j(Z_2 mediaItem, int i) {
    }

    @Override
    public void m() {
    }

    @Override
    public void k(boolean z) {
    }

    @Override
    public void y(H0_2 value, int i) {
    }
}
