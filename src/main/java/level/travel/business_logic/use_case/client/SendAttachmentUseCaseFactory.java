/*
 * Builds SendAttachmentUseCase objects from a ClientService and a SessionController, each taken
 * from its own provider. Construction only stores the two providers. get() resolves both on every
 * call and hands them to newInstance, which calls the use case constructor directly, so every call
 * yields a separate use case.
 */
package level.travel.business_logic.use_case.client;

import dagger.internal.Factory;

import javax.inject.Provider;

import level.travel.business_logic.service.client.ClientService;
import level.travel.presentation.SessionController;

public final class SendAttachmentUseCaseFactory implements Factory<SendAttachmentUseCase> {
  private final Provider<ClientService> clientServiceProvider;

  private final Provider<SessionController> attachmentPresenterProvider;

  public SendAttachmentUseCaseFactory(Provider<ClientService> clientServiceProvider,
      Provider<SessionController> attachmentPresenterProvider) {
    this.clientServiceProvider = clientServiceProvider;
    this.attachmentPresenterProvider = attachmentPresenterProvider;
  }

  @Override
  public SendAttachmentUseCase get() {
    // Java evaluates arguments left to right, so on each call the ClientService provider is
    // queried before the SessionController provider. If the first provider throws, the second is
    // never asked.
    return newInstance(clientServiceProvider.get(), attachmentPresenterProvider.get());
  }

  public static SendAttachmentUseCaseFactory create(Provider<ClientService> clientServiceProvider,
      Provider<SessionController> attachmentPresenterProvider) {
    return new SendAttachmentUseCaseFactory(clientServiceProvider, attachmentPresenterProvider);
  }

  public static SendAttachmentUseCase newInstance(ClientService clientService,
      SessionController attachmentPresenter) {
    return new SendAttachmentUseCase(clientService, attachmentPresenter);
  }
}
