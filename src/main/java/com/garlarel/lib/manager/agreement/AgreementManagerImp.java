package com.garlarel.lib.manager.agreement;

/**
 * GarlaRelManager.getAgreementManager creates the implementation reflectively through its first
 * declared constructor.
 */
public interface AgreementManagerImp {

	void showAgreeDialog();

	void openAgreePage(int type);

	void openAgreePage(String type);

}
