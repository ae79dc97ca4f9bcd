/*
 * Computes a damped spring's position and velocity at a given elapsed time in closed form, working
 * on the displacement from finalPosition. On the first call it caches the exponent roots or the
 * damped frequency that match dampingRatio. naturalFrequency, dampingRatio and finalPosition must
 * therefore be set before that first call. Each result packs two floats into one long.
 */
package animation.spring;

public final class SpringSimulation {
    public float dampingRatio;       // 減衰比（ζ）
    public float finalPosition;      // 最終位置
    public double naturalFrequency;  // 固有角振動数（ω）
    public double dampedFrequency;   // 減衰振動の角振動数 ω√(1-ζ²)
    public double negativeRoot;      // -ζω - ω√(ζ²-1)
    public double positiveRoot;      // -ζω + ω√(ζ²-1)

    /**
     * Set after the first call, so later changes to dampingRatio or naturalFrequency reuse the
     * values cached then.
     */
    public boolean initialized;

    /**
     * 時刻 t = playTimeMillis / 1000 (秒) における位置と速度を計算。
     * 戻り値: 下位32bit = 速度(float), 上位32bit = 位置(float) という形式
     */
    public final long updateValues(float initialPositionF, float initialVelocityF, long playTimeMillis) {
        if (!initialized) {
            // Float.MAX_VALUE is the value treated as unset.
            if (finalPosition == Float.MAX_VALUE) {
                // finalPosition が未設定なら例外
                throw new IllegalStateException(
                        "Error: Final position of the spring must be set before the animation starts"
                );
            }
            float dampedRatio = dampingRatio;
            double dr = (double) dampedRatio;
            double damp2 = dr * dr;

            // Example: ζ = 1.25 and ω = 10 give √(1.5625 − 1) = 0.75, so the roots are −12.5 ∓
            // 7.5, that is −20 and −5. A ratio of exactly 1 caches nothing.
            if (dampedRatio > 1f) {
                // 過減衰
                negativeRoot = (-dampedRatio * naturalFrequency)
                        - naturalFrequency * Math.sqrt(damp2 - 1);
                positiveRoot = (-dampedRatio * naturalFrequency)
                        + naturalFrequency * Math.sqrt(damp2 - 1);
            } else if (dampedRatio >= 0 && dampedRatio < 1) {
                // 減衰振動
                dampedFrequency = naturalFrequency * Math.sqrt(1 - damp2);
            }
            initialized = true;
        }

        // The equations solve for displacement from rest; finalPosition is added back when the
        // position is formed.
        float x0 = initialPositionF - finalPosition;
        // Milliseconds become seconds, for example 250 → 0.25.
        double t = playTimeMillis / 1000.0; // 秒単位

        double c1, c2;
        double oscillation;
        double velocityCoefficient;

        // Overdamped: c1 + c2 = x0 and c1·r1 + c2·r2 = v0. With roots −20 and −5, x0 = 1 and v0 =
        // 0, this gives c2 = 4/3 and c1 = −1/3.
        if (dampingRatio > 1) {
            c1 = x0 - (x0 * negativeRoot - initialVelocityF) / (negativeRoot - positiveRoot);
            c2 = (x0 * negativeRoot - initialVelocityF) / (negativeRoot - positiveRoot);

            oscillation = c1 * Math.exp(negativeRoot * t)
                    + c2 * Math.exp(positiveRoot * t);
            velocityCoefficient = c1 * negativeRoot * Math.exp(negativeRoot * t)
                    + c2 * positiveRoot * Math.exp(positiveRoot * t);
        } else if (dampingRatio == 1) {
            // Critically damped: x(t) = (c1 + c2·t)·e^(−ωt). Choosing c2 = ω·x0 + v0 makes the
            // starting velocity c2 − ω·c1 equal v0.
            c1 = x0;
            c2 = naturalFrequency * x0 + initialVelocityF;

            oscillation = (c1 + c2 * t) * Math.exp(-naturalFrequency * t);
            velocityCoefficient = Math.exp(-naturalFrequency * t) * c2
                    + oscillation * -naturalFrequency;
        } else {
            // dampingRatio < 1 の場合など
            c1 = x0;
            // Underdamped: dividing by dampedFrequency scales the sine term so that the starting
            // velocity equals v0.
            c2 = (dampingRatio * naturalFrequency * x0 + initialVelocityF) * (1 / dampedFrequency);

            oscillation = Math.exp(-dampingRatio * naturalFrequency * t)
                    * (c1 * Math.cos(dampedFrequency * t)
                    + c2 * Math.sin(dampedFrequency * t));
            // The derivative of the decaying envelope times the cosine/sine sum, by the product
            // rule.
            velocityCoefficient = (Math.cos(dampedFrequency * t) * (c2 * dampedFrequency)
                    + Math.sin(dampedFrequency * t) * (-dampedFrequency * c1))
                    * Math.exp(-dampingRatio * naturalFrequency * t)
                    + -naturalFrequency * oscillation * dampingRatio;
        }

        // 位置を計算
        float position = (float) (oscillation + finalPosition);
        float velocity = (float) velocityCoefficient;

        // 位置(float) + 速度(float) を long にパック
        // position → 上位32bit, velocity → 下位32bit
        long packedPos = ((long) Float.floatToRawIntBits(position)) << 32;
        // The mask stops a negative velocity's sign bit from spreading into the upper 32 bits when
        // the int widens to long.
        long packedVel = Float.floatToRawIntBits(velocity) & 0xffffffffL;
        // The halves never overlap, so OR joins them without loss.
        return packedPos | packedVel;
    }
}
