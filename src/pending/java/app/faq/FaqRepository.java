package app.faq;

import wh.y_2;

/**
 * Source of FAQ data. getSpecificFaq narrows the lookup to one faqId.
 */
public interface FaqRepository {
     y_2 getFaq();

     y_2 getSpecificFaq(String faqId);
}
