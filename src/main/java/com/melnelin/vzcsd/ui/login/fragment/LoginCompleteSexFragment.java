package com.melnelin.vzcsd.ui.login.fragment;

/**
 * 完善信息第一步：选择性别，与补充信息的性别页相同
 */
public class LoginCompleteSexFragment extends LoginSupplySexFragment {
}
