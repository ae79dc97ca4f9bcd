/*
 * Holds a MetadataResolver and a WithdrawUseCase, the latter stored under the name moduleData,
 * together as one immutable pair.
 */
package app.classloader;

import app.usecase.WithdrawUseCase;

import metadata.MetadataResolver;

public final class ResolverPair {

    public final MetadataResolver resolver;

    public final WithdrawUseCase moduleData;

    public ResolverPair(MetadataResolver metadataResolver, WithdrawUseCase withdrawUseCase) {
        this.resolver = metadataResolver;
        this.moduleData = withdrawUseCase;
    }
}
