package com.welnelio.carmanager;

/**
 * A plain holder with no checks. Strings start empty, status and timestamp start at -1, and
 * retryCount starts at 0. Fields stay non-null unless a setter is passed null.
 */
public class UserProfileInfo {
    private String account = "";
    private String password = "";
    private String token = "";
    private String sessionKey = "";
    /**
     * Holds -1 until setStatus is called.
     */
    private int status = -1;
    // 昵称
    private String nickname = "";

    private String avatar = "";// 头像
    /**
     * Holds -1 until setTimestamp is called.
     */
    private long timestamp = -1;
    private String address = "";

    /**
     * Starts at 0. setRetryCount stores any value as given, including negatives.
     */
    private int retryCount = 0;
    
	
	/**
	 * 获取用户账号
	 * 
	 * @return 用户账号
	 */
	public String getAccount() {
		return account;
	}

	/**
	 * 设置用户状态
	 * 
	 * @param status
	 *            用户状态
	 */
	public void setStatus(int status) {
		this.status = status;
	}

	/**
	 * 设置用户数据时间戳
	 * 
	 * @param timestamp
	 */
	public void setTimestamp(long timestamp) {
		this.timestamp = timestamp;
	}
    
	/**
	 * 设置用户账号
	 * 
	 * @param account
	 *            用户账号
	 */
	public void setAccount(String account) {
		// Stored as given. A null argument replaces the empty default.
		this.account = account;
	}

	/**
	 * 获取密码
	 * 
	 * @return 密码
	 */
	public String getPassword() {
		return password;
	}

	/**
	 * 设置登陆重试次数
	 * 
	 * @param retryCount
	 *            登陆重试次数
	 */
	public void setRetryCount(int retryCount) {
		this.retryCount = retryCount;
	}

	/**
	 * 设置密码
	 * 
	 * @param password
	 *            密码
	 */
	public void setPassword(String password) {
		this.password = password;
	}

	/**
	 * 获取身份码
	 * 
	 * @return 身份码
	 */
	public String getToken() {
		return token;
	}

	/**
	 * 设置身份码
	 * 
	 * @param token
	 *            身份码
	 */
	public void setToken(String token) {
		this.token = token;
	}

	/**
	 * 获取会话码
	 * 
	 * @return 会话码
	 */
	public String getSessionKey() {
		return sessionKey;
	}

	/**
	 * 设置会话码
	 * 
	 * @param sessionKey
	 *            会话码
	 */
	public void setSessionKey(String sessionKey) {
		this.sessionKey = sessionKey;
	}

	/**
	 * 获取用户状态
	 * 
	 * @return 用户状态
	 */
	public int getStatus() {
		return status;
	}

	/**
	 * 设置用户昵称
	 * 
	 * @param nickname
	 *            昵称
	 */
	public void setNickname(String nickname) {
		this.nickname = nickname;
	}

	/**
	 * 获取用户昵称
	 * 
	 * @return 用户昵称
	 */
	public String getNickname() {
		return nickname;
	}

	/**
	 * 设置头像url
	 * 
	 * @param avatar
	 *            头像url
	 */
	public void setAvatar(String avatar) {
		this.avatar = avatar;
	}

	/**
	 * 获取用户头像url
	 * 
	 * @return 用户头像url
	 */
	public String getAvatar() {
		return avatar;
	}

	/**
	 * 设置地址
	 * 
	 * @param address
	 *            地址
	 */
	public void setAddress(String address) {
		this.address = address;
	}

	/**
	 * 获取数据时间戳
	 * 
	 * @return 数据时间戳
	 */
	public long getTimestamp() {
		return timestamp;
	}
    
	/**
	 * 获取地址
	 * 
	 * @return 地址
	 */
	public String getAddress() {
		return address;
	}

	/**
	 * 获取登陆重试次数
	 * 
	 * @return 登陆重试次数
	 */
	public int getRetryCount() {
		return retryCount;
	}
}
