package functions;

import mapping.ConversionInput;

/**
 * A function over a conversion input.
 */
public interface Transformer {
    /**
     * A single abstract method, so a lambda or method reference can serve.
     */
    Object invoke(ConversionInput input);
}
