/*
 * Declares two Rx Single sources: the full FAQ and one FAQ by id.
 */
package app.faq;

import io.reactivex.rxjava3.core.Single;

public interface FaqRepository {
     Single getFaq();

     Single getSpecificFaq(String faqId);
}
