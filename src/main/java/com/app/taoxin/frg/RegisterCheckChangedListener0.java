/*
 * Relays each checked-state change of a CompoundButton to FraRegister's _lambda$init$0, passing
 * the button and its new state as received.
 */
package com.app.taoxin.frg;

import android.widget.CompoundButton;

import java.lang.invoke.LambdaForm$Hidden;

final class RegisterCheckChangedListener0 implements CompoundButton.OnCheckedChangeListener {
	private final FraRegister owner;

	private RegisterCheckChangedListener0(FraRegister owner) {
		this.owner = owner;
	}

	public static CompoundButton.OnCheckedChangeListener create(FraRegister owner) {
		return new RegisterCheckChangedListener0(owner);
	}

	@Override
	@LambdaForm$Hidden
	public void onCheckedChanged(CompoundButton button, boolean isChecked) {
		owner._lambda$init$0(button, isChecked);
	}
}
