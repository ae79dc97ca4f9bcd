/*
 * Use-case operations the check-in presenter relies on for the request map, footer list and
 * selected index.
 */
package jp.co.jaldalin.android.beltenix.presentation.qrcode;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * QRCodeに対するUse Case
 */
public interface QRCodeUseCase {

    HashMap<String, String> getCheckinRequestMap();

    ArrayList<FooterInfo> getListForFooter();

    void updateFooterList();

    int getSelectedIndex();

    void setSelectedIndex(int index);

}
