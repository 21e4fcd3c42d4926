/*
 * The setters only store their values, and setAccount replaces current; unlike TalkingData's SDK,
 * nothing is reported.
 */
package com.tendcloud.tenddata;

/**
 * Stand-in for TalkingData's game account: keeps what it was given.
 */
public class TDGAAccount {
    public enum AccountType {
        REGISTERED
    }

    public static TDGAAccount current;
    public String accountId;
    public AccountType accountType;
    public int level;
    public String gameServer;
    public String accountName;

    public static TDGAAccount setAccount(String accountId) {
        current = new TDGAAccount();
        current.accountId = accountId;
        return current;
    }

    public void setAccountType(AccountType accountType) {
        this.accountType = accountType;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public void setGameServer(String gameServer) {
        this.gameServer = gameServer;
    }

    public void setAccountName(String accountName) {
        this.accountName = accountName;
    }
}
