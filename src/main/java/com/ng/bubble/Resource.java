/*
 * Groups asset paths and atlas region names into small enums. Each constant carries its string in
 * the public value field, so callers write, for example, Sounds.HIT.value rather than the literal
 * path.
 */
package com.ng.bubble;

/**
 * Asset paths and region names, each in its value.
 */
public class Resource {

    public enum SplashResource {
        LOADING_PACK("pack/loading.pack"),
        LOGO("logo");
        public final String value;

        SplashResource(String value) {
            this.value = value;
        }
    }

    public enum Particles {
        COMPLETE("particle/complete.p");
        public final String value;

        Particles(String value) {
            this.value = value;
        }
    }

    public enum Sounds {
        HIT("sound/hit.ogg");
        public final String value;

        Sounds(String value) {
            this.value = value;
        }
    }
}
