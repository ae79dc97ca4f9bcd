/*
 * Immutable copy of a MetadataBuilder: the constructor reads its eleven values into final fields
 * and casts most of them, so a builder value of the wrong type fails here with ClassCastException.
 */
package app.core;

import shared.MetadataBuilder;

public final class ModelMetadata {

    public final String author;

    public final Boolean cached;

    public final StringEnumParser config;

    public final String description;

    public final Boolean enabled;

    public final String name;

    public final Integer priority;

    public final Boolean visible;

    public final Integer limit;

    public final String tag;

    public final String version;

    public ModelMetadata(MetadataBuilder builder) {
        this.name = (String) builder.name;
        this.description = (String) builder.description;
        this.author = (String) builder.author;
        this.version = (String) builder.version;
        this.config = (StringEnumParser) builder.config;
        this.tag = (String) builder.tag;
        this.enabled = (Boolean) builder.enabled;
        // visible and priority are assigned without a cast, so the builder's fields for them
        // already have assignable types.
        this.visible = builder.visible;
        this.cached = (Boolean) builder.cached;
        this.priority = builder.priority;
        this.limit = (Integer) builder.limit;
    }
}
