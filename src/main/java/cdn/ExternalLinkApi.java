package cdn;

import io.reactivex.rxjava3.core.Single;

/**
 * Source of the external links the app opens (the CDN's external_link.json).
 */
public interface ExternalLinkApi {
    /**
     * The Single is raw, so subscribers must cast whatever it emits.
     */
    Single getExternalLink();
}
