package com.evratro.garlarel.view.nineoldandroids.animation;

/**
 * Interpolates between two float values: start + fraction * (end - start).
 */
public class FloatEvaluator {

    public Float evaluate(float fraction, Number startValue, Number endValue) {
        float startFloat = startValue.floatValue();
        return startFloat + fraction * (endValue.floatValue() - startFloat);
    }
}
