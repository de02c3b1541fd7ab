package common;

import android.os.VibrationEffect;

/**
 * The vibration the engine asks for: one short pulse at the default strength.
 */
public final class VibrationEffects {
    public static VibrationEffect createEffect() {
        return VibrationEffect.createOneShot(100, VibrationEffect.DEFAULT_AMPLITUDE);
    }
}
