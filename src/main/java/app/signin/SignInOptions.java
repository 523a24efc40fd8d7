/*
 * Immutable value object holding sign-in choices: token and offline-access flags, a server client
 * id, an account, a hosted domain and two optional Long times, with value equality over all of
 * them.
 */
package app.signin;

import com.google.android.gms.common.internal.Objects;

import com.google.android.gms.common.api.Api;

public final class SignInOptions
    implements Api.ApiOptions {
  /**
   * Shared defaults: every flag is false and every reference is null.
   */
  public static final SignInOptions DEFAULT_INSTANCE = new SignInOptions(
      false,
      false,
      null,
      false,
      null,
      null,
      false,
      null,
      null,
      null);

  private final boolean idTokenRequested;
  private final boolean offlineAccess;
  private final String serverClientId;
  private final boolean forceCodeForRefreshToken;
  private final String accountName;
  private final String hostedDomain;
  private final boolean hostedDomainRestricted;
  /**
   * Boxed Long, so it may be null; equals and hashCode both handle null here.
   */
  private final Long expirationTime;
  private final Long timeoutMillis;

  @Override
  public final boolean equals(Object object)
  {
    if (object == this) {
      return true;
    }
    
    if ((object instanceof SignInOptions))
    {
      SignInOptions other = (SignInOptions)object;
      // Booleans are compared with ==, references with the null-safe Objects.equal, so two
      // instances whose strings are both null still match. The class is final, so the instanceof
      // check cannot accept a subclass that carries extra state.
      if ((idTokenRequested == other.idTokenRequested) && (offlineAccess == other.offlineAccess) && (forceCodeForRefreshToken == other.forceCodeForRefreshToken) && (hostedDomainRestricted == other.hostedDomainRestricted) && (Objects.equal(serverClientId, other.serverClientId)) && (Objects.equal(accountName, other.accountName)) && (Objects.equal(hostedDomain, other.hostedDomain)) && (Objects.equal(expirationTime, other.expirationTime)) && (Objects.equal(timeoutMillis, other.timeoutMillis))) {
        return true;
      }
    }
    
    return false;
  }

  @Override
  public final int hashCode()
  {
    // Hashes the same nine fields that equals compares, so equal instances get equal hash codes;
    // the order differs from the constructor but is fixed, which is all hashing needs.
    return Objects.hashCode(new Object[] { idTokenRequested ? Boolean.valueOf(true) : Boolean.valueOf(false), offlineAccess ? Boolean.valueOf(true) : Boolean.valueOf(false), serverClientId, forceCodeForRefreshToken ? Boolean.valueOf(true) : Boolean.valueOf(false), hostedDomainRestricted ? Boolean.valueOf(true) : Boolean.valueOf(false), accountName, hostedDomain, expirationTime, timeoutMillis });
  }
  
  /**
   * Package-private: code outside app.signin cannot call it directly.
   */
  SignInOptions(boolean idTokenRequested, boolean offlineAccess, String serverClientId, boolean forceCodeForRefreshToken, String accountName, String hostedDomain, boolean hostedDomainRestricted, Long expirationTime, Long timeoutMillis, AccessMarker accessMarker)
  {
    this.idTokenRequested = idTokenRequested;
    this.offlineAccess = offlineAccess;
    this.serverClientId = serverClientId;
    this.forceCodeForRefreshToken = forceCodeForRefreshToken;
    this.hostedDomainRestricted = hostedDomainRestricted;
    this.accountName = accountName;
    this.hostedDomain = hostedDomain;
    this.expirationTime = expirationTime;
    this.timeoutMillis = timeoutMillis;
  }
}
